/*
 * Koin definition functions keyed by kind 0 to 13; invoke returns a new object of that kind on
 * each call, and whether Koin keeps it as one instance depends on the provider that wraps the
 * definition.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the app module's other singles, picked by kind. */
public final class BindingKeyFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public BindingKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 0:
                return new DrawerState();
            case 1:
                return new ThemeProvider();
            case 2:
                return new ShortcutStore();
            case 3:
                return new GestureHandler();
            case 4:
                // Kind 4 casts whatever the scope holds under CoroutineScope to TaskScope, so that
                // registration must be a TaskScope, and wraps the scope's Context in a new
                // Suspendable.
                return new bitpit.launcher.niagarald.NiagaraldSession((TaskScope) BindingKey.get(scope, CoroutineScope.class),
                        new Suspendable((android.content.Context) BindingKey.get(scope, android.content.Context.class)));
            case 5:
                return new FileStore();
            case 6:
                return new TaskQueue();
            case 7:
                return new ExportService();
            case 8:
                return new ImportService();
            case 9:
                return new AnalyticsTracker();
            case 10:
                return new LogWriter();
            case 11:
                return new BackupManager();
            case 12:
                return new DeviceInfo();
            case 13:
                return new WidgetHost();
            default:
                // Any kind outside 0 to 13 throws when Koin invokes the definition, not when the
                // module is declared.
                throw new IllegalArgumentException("No definition " + kind);
        }
    }
}
