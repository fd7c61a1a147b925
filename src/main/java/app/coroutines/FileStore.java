package app.coroutines;

/** The launcher's files. */
public final class FileStore {
}
