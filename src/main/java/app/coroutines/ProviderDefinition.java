package app.coroutines;

/** How a service is made: its provider, its qualifier (or null) and flags. */
public final class ProviderDefinition {
    public final Object provider;
    public final Object qualifier;
    public final int flags;

    public ProviderDefinition(Object provider, Object qualifier, int flags) {
        this.provider = provider;
        this.qualifier = qualifier;
        this.flags = flags;
    }
}
