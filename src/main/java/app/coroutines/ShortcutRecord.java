package app.coroutines;

import android.content.pm.ShortcutInfo;

/** A pinned shortcut to restore: the system's shortcut and its user's serial number. */
public final class ShortcutRecord {
    public final ShortcutInfo info;
    public final long userSerial;

    public ShortcutRecord(ShortcutInfo info, long userSerial) {
        this.info = info;
        this.userSerial = userSerial;
    }

    public long getUserSerial() {
        return userSerial;
    }
}
