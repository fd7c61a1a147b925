package bitpit.launcher.theming.editor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/** The wallpaper editor's crop view: how the wallpaper is drawn in it, and the crop area, in view coordinates. */
public class WallpaperCropView extends View {
    public final Matrix transformMatrix = new Matrix();
    public final RectF cropRect = new RectF();

    public WallpaperCropView(Context context) {
        super(context);
    }
}
