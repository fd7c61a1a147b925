package app.coroutines;

/** How an image meets its target size: fill it, or fit inside it. */
public enum ScaleMode {
    FILL, FIT
}
