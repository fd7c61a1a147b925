package app.coroutines

import android.Manifest
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import android.view.View
import bitpit.launcher.R

/** Switches fixed when the launcher is built. */
object BuildFlags {
  const val USAGE_BREAKER = true
}

enum class BreakerReason { USAGE_BREAKER_NO_USAGE_PERMISSION, USAGE_BREAKER_NO_NOTIFICATIONS }

enum class AlertFeature { USAGE_BREAKER }

interface RefreshHandler {
  fun onRefresh(request: RefreshRequest)
}

interface AlertFactory {
  fun createUsageAlert(reason: BreakerReason, holder: TaggedHolder): AlertItem?
}

interface AlertPolicy {
  fun isUsageAlertNeeded(reason: BreakerReason): Boolean
}

interface StateListener {
  fun onStateUpdated(
    activeApps: ActiveApps, pinnedApps: List<String>, unwantedApps: List<String>, breakers: List<String>,
    denylisted: List<String>, usageStats: Boolean, packageManager: Boolean,
  )
}

class RefreshRequest
class AppContext
class FlowSource
class EventBus
class LauncherHost
class UsageScope

/** Listeners told of one source's changes. */
class ListenerSet<T> : LinkedHashSet<T>() {
  fun register(listener: T) = add(listener)
  fun unregister(listener: T) = remove(listener)
}

/** The apps that the usage breaker watches. */
class ActiveApps(val packages: Collection<String>)

open class LifecycleHost {
  val observers = ListenerSet<Any>()
}

/** The home screen's side of the usage breaker: its active apps and the listeners of its state. */
class BreakerHost(val activeApps: ActiveApps) : LifecycleHost() {
  val listeners = ListenerSet<StateListener>()
  fun register(listener: StateListener) = listeners.register(listener)
  fun unregister(listener: StateListener) = listeners.unregister(listener)
}

open class AppDispatcher
class AppDispatcherImpl(val profileId: Int) : AppDispatcher()

open class UsageAccess

/** Usage access: enabled when the app op allows it, granted when the platform permission is held. */
class UsageAccessImpl(val context: Context) : UsageAccess() {
  fun isEnabled() = context.getSystemService(AppOpsManager::class.java)!!.unsafeCheckOpNoThrow(
    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName,
  ) == AppOpsManager.MODE_ALLOWED

  fun isGranted() = context.checkSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
}

open class PermissionState

/** The notification permission: denied when the launcher's notifications are blocked. */
class PermissionStateImpl(val context: Context) : PermissionState() {
  fun isDenied() = !context.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
}

open class SettingsRepo {
  val handlers = ListenerSet<RefreshHandler>()

  companion object {
    fun attach(repo: SettingsRepo, handler: RefreshHandler) = repo.handlers.register(handler)
  }
}

class UsageBreakerSettings(val enabled: Boolean)

class SettingsRepoImpl(val prefs: SharedPreferences) : SettingsRepo() {
  fun usageBreakerSettings() = UsageBreakerSettings(prefs.getBoolean("bitpit.launcher.key.ENABLE_USAGE_BREAKER", false))
}

/** The breaker reasons reported, each with what reported it. */
class BreakerStore {
  val reports = LinkedHashMap<BreakerReason, Any>()
  fun report(reason: BreakerReason, source: Any) {
    reports[reason] = source
  }
}

class AlertState(val breakerStore: BreakerStore) {
  val features = HashMap<AlertFeature, Boolean>()
}

class LazyRef(val lazyInstance: Lazy<Any>)

/** The usage breaker's notification channel and manager. */
class UsageNotificationHelper(val context: Context) {
  val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!.apply {
    createNotificationChannel(
      NotificationChannel(CHANNEL, context.getString(R.string.usage_breaker_channel), NotificationManager.IMPORTANCE_DEFAULT),
    )
  }

  companion object {
    const val CHANNEL = "usage_breaker"
  }
}

/** Posts the usage breaker's notification (id 1). */
class UsageNotifier(context: Context, val alertState: AlertState) {
  val helper = LazyRef(lazy { UsageNotificationHelper(context) })

  suspend fun notifyAlert(request: UsageCheckRequest, dirtyUi: Boolean) {
    val helper = helper.lazyInstance.value as UsageNotificationHelper
    helper.notificationManager.notify(
      1,
      Notification.Builder(helper.context, UsageNotificationHelper.CHANNEL).setSmallIcon(R.drawable.ic_ip_act_alert)
        .setContentTitle(helper.context.getText(R.string.usage_breaker_notification_title)).setWhen(request.timestamp)
        .setOnlyAlertOnce(!dirtyUi).build(),
    )
  }
}

class UsageCheckRequest(val timestamp: Long)

/** A row of the Activity table. */
class UsageWindow(val type: Int, val timeZoneOffset: Int, val flags: Int, val duration: Long, val startTime: Long)

/** Saves the window; one with the same start and type is refused with an SQLiteConstraintException. */
suspend fun ContextualMarker.block(window: UsageWindow) {
  database.writable().insertOrThrow("Activity", null, ContentValues().apply {
    put("type", window.type)
    put("start_time", window.startTime)
    put("duration", window.duration)
    put("time_zone_offset", window.timeZoneOffset)
    put("flags", window.flags)
  })
}

class UsageAccessAction(val controller: UsageBreakerController)

class AlertItem(val holder: TaggedHolder, val textRes: Int, val iconRes: Int, val action: Any)

class AppTrackerImpl {
  val listeners = ListenerSet<Any>()
}

class ScreenMonitorImpl {
  val listeners = ListenerSet<Any>()
}

class UsageTracker {
  val listeners = ListenerSet<Any>()
}

/** What a usage alert job is made of. */
class BreakerFactory(
  val appTracker: AppTrackerImpl, val clock: java.time.Clock, val host: BreakerHost, val settings: SettingsRepo,
  val usageTracker: UsageTracker, val screenMonitor: ScreenMonitorImpl, val overlay: View,
)

class StoppedState(val previous: Any?)

class NotificationStatus {
  var isShowing = false
}

/** The running usage breaker: listens to the trackers, the host and its lifecycle, and shows its overlay until stopped. */
class UsageAlertJob(
  val controller: UsageBreakerController, val appTracker: Any, val clock: java.time.Clock, val host: Any,
  val settings: SettingsRepo, val usageTracker: UsageTracker, val screenMonitor: Any, val overlay: View,
) : StateListener {
  val lifecycle = host as LifecycleHost
  val notificationStatus = NotificationStatus()
  var state: Any? = null

  init {
    (appTracker as AppTrackerImpl).listeners.register(this)
    usageTracker.listeners.register(this)
    (host as BreakerHost).register(this)
    (screenMonitor as ScreenMonitorImpl).listeners.register(this)
    lifecycle.observers.register(this)
    applyState(state)
  }

  fun applyState(state: Any?) {
    overlay.visibility = if (state is StoppedState) View.GONE else View.VISIBLE
  }

  override fun onStateUpdated(
    activeApps: ActiveApps, pinnedApps: List<String>, unwantedApps: List<String>, breakers: List<String>,
    denylisted: List<String>, usageStats: Boolean, packageManager: Boolean,
  ) = applyState(state)
}
