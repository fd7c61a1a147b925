package app.coroutines;

/** A property whose value a delegate keeps, by name. */
public final class DelegatedProperty {
    public final String name;

    public DelegatedProperty(String name) {
        this.name = name;
    }
}
