package app.coroutines;

import android.content.Context;

/** The launcher's deep shortcuts: the system's shortcut service, the Shortcut table and the model that holds them. */
public final class ShortcutContext {
    public final Context context;
    public final CustomIconRecordMarker records;
    public final ShortcutFactory shortcutFactory;
    public final Object host;

    public ShortcutContext(Params params, RequestData requestData, ShortcutHost host) {
        this.context = params.context;
        this.records = new CustomIconRecordMarker(params.database);
        this.shortcutFactory = new ShortcutFactory(params, requestData);
        this.host = host;
    }
}
