package bitpit.launcher.backup.widgets;

import app.coroutines.WidgetBackupSource;

/** The widgets' backup: the items that it was made with. */
public final class WidgetBackupHolder {
    public final WidgetBackupSource source;

    public WidgetBackupHolder(WidgetBackupSource source) {
        this.source = source;
    }
}
