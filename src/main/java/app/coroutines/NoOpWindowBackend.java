package app.coroutines;

/** The backend of a device whose extension reports no window layout. */
public final class NoOpWindowBackend implements WindowBackend {
}
