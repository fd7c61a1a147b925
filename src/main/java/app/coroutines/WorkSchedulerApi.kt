/*
 * Declares suspending calls that enqueue periodic or one-time work, check whether work is
 * scheduled and cancel it, each addressed by a UniqueWorkName and each wrapping its outcome in a
 * Result.
 */
package app.coroutines

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest

/** Schedules unique work; each call answers a Result. */
interface WorkSchedulerApi {
  /**
   * The policy decides what happens when work under this name already exists, as WorkManager's
   * ExistingPeriodicWorkPolicy defines.
   */
  suspend fun enqueueUniquePeriodicWork(
    uniqueWorkName: UniqueWorkName,
    periodicWork: PeriodicWorkRequest,
    existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
  ): Result<Unit>

  /**
   * Because the Boolean is wrapped in a Result, a failed check is distinct from a success carrying
   * false.
   */
  suspend fun isWorkScheduled(uniqueWorkName: UniqueWorkName): Result<Boolean>

  suspend fun enqueueUniqueOneTimeWork(
    uniqueWorkName: UniqueWorkName,
    oneTimeWorkRequest: OneTimeWorkRequest,
    existingWorkPolicy: ExistingWorkPolicy,
  ): Result<Unit>

  suspend fun cancelWorkByName(uniqueWorkName: UniqueWorkName): Result<Unit>
}
