package app.coroutines;

/** Binds a definition to one more type (Koin's bind). */
public final class ModuleLinker {
    public static MigrationExecutor link(MigrationExecutor definition, ClassLookup type) {
        Binding binding = definition.provider.binding;
        binding.annotations = Annotations.withAnnotation(binding.annotations, type);
        return definition.onOptions(null);
    }
}
