package bitpit.launcher.notification;

import android.os.Process;
import android.os.UserManager;
import android.service.notification.NotificationListenerService;

import app.coroutines.CategorySettings;
import app.coroutines.RequestData;
import app.coroutines.ServiceLocator;

import bitpit.launcher.savesystem.Database;

import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;

/** Reads the notifications: saves them with the users' serial numbers and the time zone, in the launcher's database. */
public class NotificationListener extends NotificationListenerService {
    public final Lazy dataSourceLazy = LazyKt.lazy(() -> new RequestData(Process.myUserHandle(), getSystemService(UserManager.class)));
    public final Lazy categoriesLazy = LazyKt.lazy(() -> new CategorySettings(TimeZone.getDefault().getOffset(System.currentTimeMillis())));
    public final Lazy databaseLazy = LazyKt.lazy(() -> ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null));
}
