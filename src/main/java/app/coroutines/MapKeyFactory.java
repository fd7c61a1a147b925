package app.coroutines;

import bitpit.launcher.categorization.CategorySource;
import bitpit.launcher.categorization.CategoryWorker;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the container's bindings, picked by kind; each makes its binding's instance. */
public final class MapKeyFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public MapKeyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 3:
                return new CategorySource();
            case 4:
                return new CategoryCache();
            case 5:
                return new CategoryVersionListener(RemoteConfigStore.instance);
            case 6:
                return new CategoryWorker();
            case 7:
                return new ItemTypeMarker();
            case 8:
                return new ShortcutMarker();
            case 9:
                return new AppMarker();
            case 10:
                return new BadgeMarker();
            case 11:
                return new FeedMarker();
            case 12:
                return new TimedRequestFactory(scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), new Scheduler());
            case 13:
                return new ActivityMarker();
            case 14:
                return new PageLoader(scope.get(JvmClassMappingKt.getKotlinClass(PageSource.class), null, null));
            default:
                throw new IllegalArgumentException("No definition " + kind);
        }
    }
}
