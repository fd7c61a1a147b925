/*
 * Keeps a usage alert job running only while usage access is enabled, the active app list is
 * non-empty and the usage breaker setting is on. The constructor, refresh requests, state updates
 * and changes to the enable preference key all call updateUsageBreaker. That method creates the
 * job, or tears it down, whenever the computed condition disagrees with whether a job exists. The
 * class also builds the alert for missing usage permission and decides when that alert is needed.
 */
package app.coroutines

import android.content.SharedPreferences
import android.database.sqlite.SQLiteException

import bitpit.launcher.R

class UsageBreakerController(
  lifecycleOwner: LifecycleHost,
  sharedPreferences: SharedPreferences,
  val context: AppContext,
  val dispatcher: AppDispatcher,
  val breakerFactory: BreakerFactory,
  val usageAccess: UsageAccess,
  val permissionState: PermissionState,
  val usageNotifier: UsageNotifier,
  val breakerStore: BreakerStore,
  val featureFlags: FeatureFlags,
  val settingsRepo: SettingsRepo,
  val flowSource: FlowSource,
  val eventBus: EventBus,
  val lifecycleHost: LauncherHost,
  val worker: ContextualMarker,
  val usageScope: UsageScope,
) : RefreshHandler, AlertFactory, StateListener, SharedPreferences.OnSharedPreferenceChangeListener,
  AlertPolicy {
  val activeApps: ActiveApps
  /**
   * A non-null job is what updateUsageBreaker treats as the breaker being registered.
   */
  var alertJob: UsageAlertJob? = null

  init {
    // Throws ClassCastException unless the owner is a BreakerHost; the cast also lets the next
    // line read activeApps.
    lifecycleOwner as BreakerHost

    activeApps = lifecycleOwner.activeApps

    // With the flag off, no callbacks are registered, and the callbacks below throw if they are
    // still invoked.
    if (BuildFlags.USAGE_BREAKER) {
      lifecycleOwner.register(this)

      SettingsRepo.attach(settingsRepo, this)
      sharedPreferences.registerOnSharedPreferenceChangeListener(this)

      // Syncs the job with the current conditions once at construction.
      updateUsageBreaker()
    }
  }

  override fun onRefresh(request: RefreshRequest) {
    if (BuildFlags.USAGE_BREAKER) {
      updateUsageBreaker()
    } else {
      throw IllegalStateException("Check failed.")
    }
  }

  override fun createUsageAlert(
    reason: BreakerReason,
    holder: TaggedHolder
  ): AlertItem? {
    // Any other reason fails with IllegalArgumentException.
    require(reason == BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION)
    return (holder.extra as ItemTypeMarker).createItem(
      holder,
      R.string.usage_breaker_no_usage_access,
      iconRes = R.drawable.ic_ip_act_alert,
      action = UsageAccessAction(this),
    )
  }

  override fun onStateUpdated(
    activeApps: ActiveApps,
    pinnedApps: List<String>,
    unwantedApps: List<String>,
    breakers: List<String>,
    denylisted: List<String>,
    usageStats: Boolean,
    packageManager: Boolean
  ) {
    if (BuildFlags.USAGE_BREAKER) {
      updateUsageBreaker()
    } else {
      throw IllegalStateException("Check failed.")
    }
  }

  suspend fun checkUsageAsync(request: UsageCheckRequest) {
    // The window covers the span from the request's start time up to now.
    val startTime = Constants.startTime(request.timestamp)
    val elapsed = System.currentTimeMillis() - startTime

    val window = UsageWindow(
      8,
      (dispatcher as AppDispatcherImpl).profileId,
      0,
      elapsed,
      startTime
    )

    // A SQLiteException from the block is swallowed; other exceptions still propagate.
    try {
      worker.block(window)
    } catch (e: SQLiteException) {
      // No-op
    }
  }

  override fun isUsageAlertNeeded(reason: BreakerReason): Boolean {
    require(reason == BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION)
    // The alert is needed only when permission is not denied and usage access is not enabled.
    return !(permissionState as PermissionStateImpl).isDenied() && !(usageAccess as UsageAccessImpl).isEnabled()
  }

  override fun onSharedPreferenceChanged(
    sharedPreferences: SharedPreferences?,
    key: String?
  ) {
    // Changes to any other key are ignored.
    if (key == "bitpit.launcher.key.ENABLE_USAGE_BREAKER") {
      if (BuildFlags.USAGE_BREAKER) {
        updateUsageBreaker()
      } else {
        throw IllegalStateException("Check failed.")
      }
    }
  }

  suspend fun updateAlertAsync(
    request: UsageCheckRequest,
    dirtyUi: Boolean
  ) {
    usageNotifier.notifyAlert(request, dirtyUi)

    // The extra check runs only for a dirty UI without granted access, and always after the
    // notifier has been told.
    if (dirtyUi && !(usageAccess as UsageAccessImpl).isGranted()) {
      checkUsageAsync(request)
    }
  }

  fun updateUsageBreaker() {
    val isRegistered = this.alertJob != null
    val enabled = (usageAccess as UsageAccessImpl).isEnabled() &&
        activeApps.packages.isNotEmpty() && (settingsRepo as SettingsRepoImpl).usageBreakerSettings().enabled

    // For example, no job with enabled false, or a job with enabled true, returns here. Only a
    // mismatch creates or destroys the job.
    if (isRegistered == enabled) return
    alertJob = if (enabled) {
      val factory = breakerFactory
      UsageAlertJob(
        this,
        factory.appTracker,
        factory.clock,
        factory.host,
        factory.settings,
        factory.usageTracker,
        factory.screenMonitor,
        factory.overlay
      )
    } else {
      // This branch runs only when a job exists, and the block's final null clears alertJob.
      alertJob?.let {
        val controller = it.controller
        (it.appTracker as AppTrackerImpl).listeners.unregister(it)
        it.usageTracker.listeners.remove(it)
        (it.host as BreakerHost).unregister(it)
        (it.screenMonitor as ScreenMonitorImpl).listeners.unregister(it)
        controller.breakerStore.report(BreakerReason.USAGE_BREAKER_NO_USAGE_PERMISSION, controller)
        it.lifecycle.observers.unregister(it)
        // The stopped state wraps the job's previous state before being applied.
        val stopped = StoppedState(it.state)
        it.state = stopped
        it.applyState(stopped)

        // Withdraw a usage breaker notification that is still showing
        val status = it.notificationStatus
        // Clearing the flag first means the notification is cancelled only once.
        if (status.isShowing) {
          status.isShowing = false
          val notifier = controller.usageNotifier
          val breakerEnabled = (controller.usageAccess as UsageAccessImpl).isEnabled()
          (notifier.helper.lazyInstance.value as UsageNotificationHelper).notificationManager.cancel(null, 1)
          val alertState = notifier.alertState
          // Records whether usage access is enabled before reporting the no-notifications reason.
          alertState.features[AlertFeature.USAGE_BREAKER] = breakerEnabled
          alertState.breakerStore.report(BreakerReason.USAGE_BREAKER_NO_NOTIFICATIONS, alertState)
        }

        null
      }
    }
  }
}
