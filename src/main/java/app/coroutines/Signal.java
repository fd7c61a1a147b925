package app.coroutines;

/** A signal that a player's slider is due to follow the media. */
public interface Signal {
}
