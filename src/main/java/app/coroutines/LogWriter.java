package app.coroutines;

/** Writes the launcher's log. */
public final class LogWriter {
}
