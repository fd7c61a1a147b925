package app.coroutines;

/** State that the screens of the app share. */
public final class SharedState {
}
