package app.coroutines;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Loads an icon from its address; without one, the icon of its app, else the default app icon. */
public final class IconResolver {
    public final Context context;

    public IconResolver(Context context) {
        this.context = context;
    }

    public Drawable loadDrawable(String iconUri, String label, String packageName) {
        if (iconUri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(iconUri))) {
                Drawable icon = in == null ? null : Drawable.createFromStream(in, label);
                if (icon != null) {
                    return icon;
                }
            } catch (IOException | SecurityException ignored) {
            }
        }
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return pm.getDefaultActivityIcon();
        }
    }
}
