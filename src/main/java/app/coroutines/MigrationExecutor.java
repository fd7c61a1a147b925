package app.coroutines;

/** A binding as its module holds it. */
public final class MigrationExecutor {
    public final MigrationDatabase module;
    public final BindingProvider provider;

    public MigrationExecutor(MigrationDatabase module, BindingProvider provider) {
        this.module = module;
        this.provider = provider;
    }

    /** Runs the options (if any) on the binding, then indexes the further types that they bound it to. */
    public MigrationExecutor onOptions(ActionFunction options) {
        if (options != null) {
            options.invoke(provider.binding);
        }
        provider.binding.bindTypes();
        module.module.indexSecondaryTypes(provider);
        return this;
    }
}
