package app.coroutines;

import android.content.SharedPreferences;

/** Adds bindings to modules. */
public final class BindingResolver {

    /** A single-instance provider of the binding, indexed in the module under its type. */
    public static BindingProvider resolve(Binding binding, MigrationDatabase module) {
        BindingProvider provider = new BindingProvider(binding, 0);
        module.run(provider);
        return provider;
    }

    public static BindingProvider provide(Binding binding, MigrationDatabase module) {
        return resolve(binding, module);
    }

    /** The module's definition of the provider, with its options applied. */
    public static MigrationExecutor bind(MigrationDatabase module, BindingProvider provider, ActionFunction options) {
        return new MigrationExecutor(module, provider).onOptions(options);
    }

    public static MigrationExecutor define(MigrationDatabase module, BindingProvider provider, ActionFunction options) {
        return bind(module, provider, options);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
