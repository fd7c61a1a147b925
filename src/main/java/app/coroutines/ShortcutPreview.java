package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The icon that a shortcut preview shows: the launcher's own app icon. */
public final class ShortcutPreview {
    public final int kind;
    public final int variant;

    public ShortcutPreview(int kind, int variant, Object extra) {
        this.kind = kind;
        this.variant = variant;
    }

    public Drawable load(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
