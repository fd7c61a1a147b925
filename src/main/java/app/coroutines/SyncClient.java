package app.coroutines;

/** Syncs the launcher's setup. */
public final class SyncClient implements CrashReporter {
}
