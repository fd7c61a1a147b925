package app.coroutines;

/** The home screen's gestures. */
public final class GestureHandler {
}
