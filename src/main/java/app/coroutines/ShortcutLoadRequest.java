package app.coroutines;

import android.content.Context;

/** A load of shortcuts from the server, made for a screen. */
public final class ShortcutLoadRequest {
    public final Context target;

    public ShortcutLoadRequest(Context target) {
        this.target = target;
    }
}
