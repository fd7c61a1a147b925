package app.coroutines;

/** The screen was paused. */
public final class PausedEvent implements Token {
    public static final PausedEvent INSTANCE = new PausedEvent();

    private PausedEvent() {
    }
}
