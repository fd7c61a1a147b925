package app.coroutines;

import org.koin.core.module.Module;

/** A module of the container: the bindings that its body adds. */
public final class MigrationDatabase {
    public final Module module = new Module();

    /** The module that the body fills, e.g. new DatabaseStepRunner(9). */
    public static Module of(ActionFunction body) {
        MigrationDatabase database = new MigrationDatabase();
        body.invoke(database);
        return database.module;
    }

    /** Indexes the provider under its binding's type. */
    public void run(BindingProvider provider) {
        module.indexPrimaryType(provider);
    }

    public void addBinding(BindingProvider provider) {
        run(provider);
    }

    public void bind(BindingProvider provider) {
        run(provider);
    }

    public void register(String key, BindingProvider provider) {
        module.saveMapping(key, provider);
    }
}
