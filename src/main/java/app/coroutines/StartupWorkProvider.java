package app.coroutines;

/** Supplies one part of the telemetry runtime. */
public interface StartupWorkProvider extends Sink {
}
