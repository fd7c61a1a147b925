/*
 * Koin definition functions for the app module: each instance carries a kind from 10 to 18, and
 * invoke builds that kind's object, looking up a Context or a Database in the calling scope where
 * the object needs one.
 */
package app.coroutines;

import android.content.Context;
import android.preference.PreferenceManager;

import bitpit.launcher.savesystem.Database;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the app module's singles, picked by kind, on the container's Context. */
public final class BindingKey implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public BindingKey(int kind) {
        this.kind = kind;
    }

    /**
     * Resolves the type from the scope with no qualifier and no parameters; Koin throws when
     * nothing is registered for it.
     */
    static Object get(Scope scope, Class<?> type) {
        return scope.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 10:
                return new AppListLoader();
            case 11:
                return new ItemStore();
            case 12:
                // Kind 13 also needs a Database that can be resolved from the same scope, so it
                // depends on such a definition being registered.
                return new DatabaseProvider((Context) get(scope, Context.class)).buildDatabase();
            case 13:
                return new DatabaseSnapshot((Database) get(scope, Database.class));
            case 14:
                return new SettingsStore();
            case 15:
                // For kind 15, every caller of this definition gets the Context's default
                // SharedPreferences, the same file each time.
                return PreferenceManager.getDefaultSharedPreferences((Context) get(scope, Context.class));
            case 16:
                return ((Context) get(scope, Context.class)).getPackageManager();
            case 17:
                return new WorkerRegistry();
            case 18:
                return new PreferenceMigrator();
            default:
                // Kinds outside 10 to 18 fail only when Koin invokes the definition, not when the
                // module is declared.
                throw new IllegalArgumentException("No definition " + kind);
        }
    }
}
