package app.coroutines;

/** Tells the window's layout (folds, hinges) as the device's window extension reports it. */
public interface WindowBackend {
}
