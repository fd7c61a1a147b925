package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import bitpit.launcher.icon.IconShape;

/** Draws launcher icons at the system's icon size: clipped to a shape, badged for their user. */
public class IconRenderer implements IconLoader, IconSource {
    public final Context context;
    public final int size;

    public IconRenderer(Context context) {
        this.context = context;
        this.size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    }

    @Override
    public IconLoader getIcon() {
        return this;
    }

    /**
     * Draws icon (an adaptive one by its two layers) clipped to shape when clip is set; when badged,
     * the user's profile badge is added as the PackageManager draws it.
     */
    public Bitmap render(Drawable icon, UserHandle user, boolean clip, IconShape shape, boolean badged) {
        if (icon instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable adaptive = (AdaptiveIconDrawable) icon;
            icon = new LayeredDrawable(adaptive.getBackground(), adaptive.getForeground());
        }
        Bitmap bitmap = draw(icon, clip ? shape : null);
        if (badged && user != null) {
            Drawable badgedIcon = context.getPackageManager().getUserBadgedIcon(new BitmapDrawable(context.getResources(), bitmap), user);
            if (!(badgedIcon instanceof BitmapDrawable) || ((BitmapDrawable) badgedIcon).getBitmap() != bitmap) {
                bitmap = draw(badgedIcon, null);
            }
        }
        return bitmap;
    }

    private Bitmap draw(Drawable icon, IconShape shape) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (shape != null) {
            Path path = new Path(shape.getPath());
            Matrix scale = new Matrix();
            scale.setScale(size / 100f, size / 100f);
            path.transform(scale);
            canvas.clipPath(path);
        }
        icon.setBounds(0, 0, size, size);
        icon.draw(canvas);
        return bitmap;
    }
}
