package app.coroutines;

/** A configuration. */
public final class Config {
}
