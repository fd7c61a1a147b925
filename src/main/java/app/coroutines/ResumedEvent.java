package app.coroutines;

/** The screen was resumed. */
public final class ResumedEvent implements Token {
    public static final ResumedEvent INSTANCE = new ResumedEvent();

    private ResumedEvent() {
    }
}
