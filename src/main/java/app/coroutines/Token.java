package app.coroutines;

/** An event that a player's state machine is told (ResumedEvent, PausedEvent, Idle). */
public interface Token {
}
