package app.coroutines;

/** Plays a player: clock is the player. */
public class Ticker {
    public final TimerState clock;

    public Ticker(TimerState clock) {
        this.clock = clock;
    }

    /** Plays on from the clock's position. */
    public void tick() {
        clock.play();
    }
}
