package app.coroutines;

/** A database that access objects run their queries on. */
public interface DatabaseHandle {
}
