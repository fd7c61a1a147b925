package app.coroutines;

/** How soon an upload should go. */
public enum UploadPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
