package app.coroutines;

/** Loads images: getDrawable suspends until the drawable that the request builder describes is loaded. */
public interface ImageLoader {
    Object getDrawable(ActionFunction request, ResumableContinuation continuation);

    /** Hands the bitmap for spec to callback. */
    void applyBitmap(ImageSpec spec, BitmapCallback callback);

    /** Whether this source has nothing to load. */
    boolean shouldSkip();
}
