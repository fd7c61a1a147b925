package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** The app's image loader: the request builder fills a Uri.Builder (android.resource, content or file); the drawable is read from it. */
public final class UriImageLoader implements ImageLoader {
    public final Context context;

    public UriImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public Object getDrawable(ActionFunction request, ResumableContinuation continuation) {
        Uri.Builder builder = new Uri.Builder();
        request.invoke(builder);
        try (InputStream in = context.getContentResolver().openInputStream(builder.build())) {
            return Drawable.createFromStream(in, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
