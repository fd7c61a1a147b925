/*
 * Creates one object for each numeric kind when Koin calls invoke with the resolving scope, and
 * never reads the parameters. Most kinds build with no arguments. Kinds 12, 14, 24, 25 and 28
 * first fetch a dependency from that scope by its Kotlin class, with no qualifier or parameters,
 * so that type must be bound there. Kind 5 reads RemoteConfigStore.instance at the moment of the
 * call.
 */
package app.coroutines;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.LruCache;

import bitpit.launcher.categorization.CategorySource;
import bitpit.launcher.categorization.CategoryWorker;

import java.util.WeakHashMap;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the container's bindings, picked by kind; each makes its binding's instance. */
public final class MapKeyFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Fixed at construction, so each instance takes the same switch branch on every call.
     */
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
                // Gets the CoroutineScope binding and pairs it with a new Scheduler on each call.
                return new TimedRequestFactory(scope.get(JvmClassMappingKt.getKotlinClass(CoroutineScope.class), null, null), new Scheduler());
            case 13:
                return new ActivityMarker();
            case 14:
                return new PageLoader(scope.get(JvmClassMappingKt.getKotlinClass(PageSource.class), null, null));
            case 15:
                return new SearchIndex();
            case 16:
                return new FolderStore();
            case 17:
                return new ReminderScheduler();
            case 18:
                return new UpdateChecker();
            case 19:
                return new SyncClient();
            case 20:
                return new HistoryStore();
            case 21:
                return new IconPackLoader();
            case 22:
                return new TaskScheduler();
            case 23:
                // LruCache's default sizeOf counts one per entry, so the first store holds at most
                // 64 entries, alongside a WeakHashMap with no size limit.
                return new CacheStore(new LruCache<Object, Object>(64), new WeakHashMap<Object, Object>());
            case 24:
                // NetworkClient runs DispatchHandler(3) once, in its constructor, on a fresh
                // InviteItem. It keeps that item's flag as the default expectSuccess for every
                // request it sends.
                return new NetworkClient(scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null), new DispatchHandler(3));
            case 25:
                // The image source of the launcher's own icon.
                return new DrawableHolder((Context) scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null), bitpit.launcher.R.drawable.ic_ip_app_bitpit_launcher, 0);
            case 26:
                return new PermissionChecker();
            case 27:
                return new IconCache();
            case 28:
                return new Suspendable(scope.get(JvmClassMappingKt.getKotlinClass(Context.class), null, null));
            case 29:
                return new HomeLayout();
            default:
                // Any kind outside 3 to 29 lands here. For example, kind 30 throws
                // IllegalArgumentException with the message No definition 30.
                throw new IllegalArgumentException("No definition " + kind);
        }
    }
}
