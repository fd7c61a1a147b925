package app.coroutines;

/** The categories that apps get before the server has answered. */
public final class CategoryDefaults {
}
