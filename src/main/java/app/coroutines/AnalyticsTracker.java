package app.coroutines;

/** Tracks the launcher's use for analytics. */
public final class AnalyticsTracker {
}
