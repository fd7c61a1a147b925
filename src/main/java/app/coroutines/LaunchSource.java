package app.coroutines;

/** Where a launch was started. */
public final class LaunchSource {
}
