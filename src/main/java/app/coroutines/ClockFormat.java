package app.coroutines;

/** The time formats of the clock. */
public final class ClockFormat {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
