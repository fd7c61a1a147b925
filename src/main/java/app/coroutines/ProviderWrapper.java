package app.coroutines;

/** A format of UTC offsets. */
public final class ProviderWrapper extends ValueWrapper {
    public ProviderWrapper(Object structure) {
        super(structure, 1);
    }
}
