/*
 * Runs KindComputation on images under Robolectric's native graphics. One case writes a JPEG whose
 * EXIF orientation asks for a turn, then decodes it to a target size and checks the size, the
 * sampling flag and where each colour lands. The other case turns a bitmap drawable into bytes and
 * checks that they form a PNG which decodes back to the same pixels.
 */
package b;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;

import java.io.*;

import app.coroutines.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KindComputationImageTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void decodeSamplesAndTurnsAsTheExifSays() throws Exception {
        // The source is 40x20, blue, with its left 20x20 square painted red through the clip. This
        // left/right split makes the direction of the turn visible.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 20, 20);
        canvas.drawColor(Color.RED);
        File file = new File(context.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // EXIF orientation 6 means a quarter turn clockwise. The 40x20 image becomes 20x40, with
        // the red half on top.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // The turned 20x40 image fits a 10x20 target by halving both sides exactly. That is why
        // the asserts expect 10x20 and isSampled true.
        DecodeRequest request = new DecodeRequest(context, new TargetSize(10, 20), ScaleMode.FIT, 1);
        DrawableResult result = (DrawableResult) new KindComputation(13, new DecodeInput(request, new ImageSource(file))).compute();
        Bitmap decoded = ((BitmapDrawable) result.image.drawable).getBitmap();
        assertEquals(10, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
        assertTrue(result.isSampled);
        // Thresholds, not exact colours, leave room for JPEG loss. Point (5,2) lies in the top
        // (red) half and (5,17) in the bottom (blue) half.
        assertTrue(Color.red(decoded.getPixel(5, 2)) > 200 && Color.blue(decoded.getPixel(5, 2)) < 60);
        assertTrue(Color.blue(decoded.getPixel(5, 17)) > 200 && Color.red(decoded.getPixel(5, 17)) < 60);
    }

    @Test
    public void imageIsStoredAsPng() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        byte[] png = (byte[]) new KindComputation(19, new ImageHolder(new BitmapDrawable(context.getResources(), bitmap))).compute();
        // Every PNG file starts with byte 0x89 followed by the ASCII letters "PNG".
        assertEquals((byte) 0x89, png[0]);
        assertEquals("PNG", new String(png, 1, 3));
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, back.getWidth());
        // An exact colour match holds because PNG is lossless.
        assertEquals(Color.GREEN, back.getPixel(1, 1));
    }
}
