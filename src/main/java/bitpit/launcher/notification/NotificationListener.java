/*
 * A notification listener service that, for each posted notification, gathers the notification's
 * flags and its ranking into a PendingNotification and launches a coroutine in the service's own
 * scope. The user data source, the category settings and the Database from ServiceLocator are each
 * created lazily on first use. onDestroy cancels the scope before the service is torn down, so
 * coroutines still running then are cancelled.
 */
package bitpit.launcher.notification;

import android.app.NotificationChannel;
import android.os.Process;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.coroutines.CategorySettings;
import app.coroutines.ContextScope;
import app.coroutines.LauncherSuspendLambda;
import app.coroutines.NotificationOptions;
import app.coroutines.PendingNotification;
import app.coroutines.RequestData;
import app.coroutines.ServiceLocator;

import bitpit.launcher.savesystem.Database;

import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.CoroutineScopeKt;

/** Reads the notifications: saves them with the users' serial numbers and the time zone, in the launcher's database. */
public class NotificationListener extends NotificationListenerService {
    public final Lazy dataSourceLazy = LazyKt.lazy(() -> new RequestData(Process.myUserHandle(), getSystemService(UserManager.class)));
    /**
     * getOffset at the current instant includes any daylight-saving shift then in force, in
     * milliseconds; for example, UTC+1 during summer time gives 7200000.
     */
    public final Lazy categoriesLazy = LazyKt.lazy(() -> new CategorySettings(TimeZone.getDefault().getOffset(System.currentTimeMillis())));
    public final Lazy databaseLazy = LazyKt.lazy(() -> ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null));
    /** The service's scope, cancelled when it is destroyed. */
    public final ContextScope scope = ServiceLocator.contextScope();

    /** Saves the posted notification (not removed: reason 0) with what its ranking tells of it. */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        // getRanking fills this Ranking in place with the entry stored under the notification's
        // key.
        Ranking ranking = new Ranking();
        rankingMap.getRanking(sbn.getKey(), ranking);
        // The channel can be null, so its parent id and name fall back to null.
        NotificationChannel channel = ranking.getChannel();
        NotificationOptions options = new NotificationOptions(sbn.isOngoing(), sbn.isClearable(), ranking.getImportance(),
                ranking.getUserSentiment(), channel != null ? channel.getParentChannelId() : null, channel != null ? channel.getName() : null);
        PendingNotification posted = new PendingNotification(sbn, options, 0, null, ranking.isAmbient(), ranking.isSuspended(), false);
        ServiceLocator.launch(scope, null, 0, new LauncherSuspendLambda(posted, this, null, 24), 3);
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops coroutines started by onNotificationPosted together with the
        // service.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
