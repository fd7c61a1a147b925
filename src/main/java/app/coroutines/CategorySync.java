package app.coroutines;

/** Keeps the app categories in step with the server. */
public interface CategorySync {
}
