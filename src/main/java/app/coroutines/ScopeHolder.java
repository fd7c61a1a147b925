package app.coroutines;

/** Holds the scope in which a background refresh is launched, and what it refreshes. */
public class ScopeHolder {
    public TaskScope scope;
    public Refreshable refreshable;
}
