package app.coroutines;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows the bitmap that an image source hands over in its image view. */
public class BitmapCallback {
    public final ImageView view;

    public BitmapCallback(ImageView view) {
        this.view = view;
    }

    public void onResult(Bitmap bitmap, Object error, boolean fromCache) {
        if (bitmap != null) view.setImageBitmap(bitmap);
    }
}
