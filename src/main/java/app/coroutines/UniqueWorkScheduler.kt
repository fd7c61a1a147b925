package app.coroutines

import android.content.Context
import androidx.concurrent.futures.await
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import bitpit.launcher.util.UpdateWorkException

class UniqueWorkScheduler(
  private val context: Context,
) : WorkSchedulerApi {

  /**
   * Resolved on first use rather than at construction, so building this scheduler never touches
   * WorkManager.
   */
  private val workManager = lazy {
    WorkManagerImpl.getInstance(context)
  }

  /**
   * Enqueue a unique periodic work request.
   *
   * @param uniqueWorkName name of the unique work
   * @param periodicWork periodic work request
   * @param existingPeriodicWorkPolicy policy for handling existing work
   */
  override suspend fun enqueueUniquePeriodicWork(
    uniqueWorkName: UniqueWorkName,
    periodicWork: PeriodicWorkRequest,
    existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
  ): Result<Unit> = try {
    // Awaiting the operation's result suspends until WorkManager has processed the request, so a
    // failed enqueue surfaces here as an exception instead of being lost.
    workManager.value.enqueueUniquePeriodicWork(
      uniqueWorkName.name,
      existingPeriodicWorkPolicy,
      periodicWork,
    ).result.await()
    Result.success(Unit)
  } catch (e: Exception) {
    // Any Exception reaches this point, including a coroutine CancellationException, so each one
    // goes through wrapFailure.
    wrapFailure(
      UpdateWorkException("Failed to enqueue unique periodic work ${uniqueWorkName.name}", e),
    )
  }

  /**
   * Check if a work request is scheduled.
   *
   * @param uniqueWorkName name of the unique work
   * @return true if the work request is scheduled, false otherwise
   */
  override suspend fun isWorkScheduled(
    uniqueWorkName: UniqueWorkName,
  ): Result<Boolean> = try {
    // Only work that has not finished counts: succeeded, failed or cancelled records do not.
    Result.success(
      workManager.value.getWorkInfosForUniqueWork(uniqueWorkName.name).await().any { !it.state.isFinished },
    )
  } catch (e: Exception) {
    wrapFailure(
      UpdateWorkException(
        "Failed to check if work ${uniqueWorkName.name} " +
          "is scheduled",
        e,
      ),
    )
  }

  /**
   * Enqueue a unique one-time work request.
   *
   * @param uniqueWorkName name of the unique work
   * @param oneTimeWorkRequest one-time work request
   * @param existingWorkPolicy policy for handling existing work
   */
  override suspend fun enqueueUniqueOneTimeWork(
    uniqueWorkName: UniqueWorkName,
    oneTimeWorkRequest: OneTimeWorkRequest,
    existingWorkPolicy: ExistingWorkPolicy,
  ): Result<Unit> = try {
    // The existing-work policy applies to this one-request chain as a whole.
    workManager.value.beginUniqueWork(
      uniqueWorkName.name,
      existingWorkPolicy,
      oneTimeWorkRequest,
    ).enqueue().result.await()
    Result.success(Unit)
  } catch (e: Exception) {
    wrapFailure(
      UpdateWorkException("Failed to enqueue unique one-time work ${uniqueWorkName.name}", e),
    )
  }

  /**
   * Cancel a work request by name.
   *
   * @param uniqueWorkName name of the unique work
   */
  override suspend fun cancelWorkByName(
    uniqueWorkName: UniqueWorkName,
  ): Result<Unit> = try {
    workManager.value.cancelUniqueWork(uniqueWorkName.name).result.await()
    Result.success(Unit)
  } catch (e: Exception) {
    wrapFailure(
      UpdateWorkException("Failed to cancel work ${uniqueWorkName.name}", e),
    )
  }

  companion object {
    /**
     * Wraps a failure into a failed [Result] after passing it to [ResultThrower.throwIfFatal].
     */
    fun wrapFailure(e: UpdateWorkException): Result<Nothing> = e.also {
      // Runs before wrapping, so an exception it throws escapes instead of becoming a failed
      // Result.
      ResultThrower.throwIfFatal(it)
    }.let { Result.failure(it) }
  }
}
