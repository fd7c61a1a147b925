package app.coroutines;

/** A source of app categories that the container can tell apart by name. */
public interface Identity {
}
