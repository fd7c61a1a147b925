package app.coroutines;

/** The state of a session. */
public final class SessionState {
}
