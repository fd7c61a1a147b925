package app.coroutines;

/** Reports crashes. */
public interface CrashReporter {
}
