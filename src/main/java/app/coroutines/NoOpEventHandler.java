package app.coroutines;

/** Takes a NoOpEvent and does nothing with it. */
public final class NoOpEventHandler {
    public static void handle(NoOpEvent event, int mask) {
    }
}
