package app.coroutines;

/** The player has gone idle. */
public final class Idle implements Token {
    public static final Idle SUSPENDED = new Idle();

    private Idle() {
    }
}
