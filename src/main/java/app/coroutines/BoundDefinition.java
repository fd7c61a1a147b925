package app.coroutines;

/** A definition and the type that it is bound to. */
public final class BoundDefinition {
    public final ProviderDefinition definition;
    public final ClassLookup type;

    public BoundDefinition(ProviderDefinition definition, ClassLookup type) {
        this.definition = definition;
        this.type = type;
    }
}
