package app.coroutines;

/** Imports a launcher setup. */
public final class ImportService {
}
