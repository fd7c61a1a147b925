package app.coroutines;

/** Exports the launcher's setup. */
public final class ExportService {
}
