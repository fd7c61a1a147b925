package app.coroutines;

/** Loads images: getDrawable suspends until the drawable that the request builder describes is loaded. */
public interface ImageLoader {
    Object getDrawable(ActionFunction request, ResumableContinuation continuation);
}
