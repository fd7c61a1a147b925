package app.coroutines;

/** A media player's clock: the commands it has, the media's length and seeking. */
public interface TimerState {
    /** Whether the player offers the command (16: the current media item). */
    boolean hasFlag(int command);

    /** The media's length in ms; -9223372036854775807 while unknown. */
    long getDuration();

    /** Moves the playback position to positionMs. */
    void sleep(long positionMs);

    void play();
}
