package app.coroutines;

/** Holds the scope in which a background refresh is launched. */
public class ScopeHolder {
}
