// Stand-in for WorkManager's work requests: the worker class and, when periodic, its interval.
package androidx.work

import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class WorkRequest(val workerClass: Class<out Worker>, val intervalMillis: Long) {
    val id: UUID = UUID.randomUUID()
}

class OneTimeWorkRequest private constructor(workerClass: Class<out Worker>) : WorkRequest(workerClass, 0) {
    class Builder(private val workerClass: Class<out Worker>) {
        fun build() = OneTimeWorkRequest(workerClass)
    }
}

class PeriodicWorkRequest private constructor(workerClass: Class<out Worker>, interval: Long) :
    WorkRequest(workerClass, interval) {
    class Builder(private val workerClass: Class<out Worker>, repeatInterval: Long, unit: TimeUnit) {
        /**
         * The stub keeps any interval. WorkManager raises periods below its 15-minute minimum to
         * that minimum.
         */
        private val interval = unit.toMillis(repeatInterval)
        fun build() = PeriodicWorkRequest(workerClass, interval)
    }
}

enum class ExistingWorkPolicy { REPLACE, KEEP }

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP }
