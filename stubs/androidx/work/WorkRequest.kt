// Stand-in for WorkManager's work requests: the worker class, its constraints and, when periodic, its interval.
package androidx.work

import java.util.UUID
import java.util.concurrent.TimeUnit

abstract class WorkRequest(val workerClass: Class<out Worker>, val constraints: Constraints, val intervalMillis: Long) {
    val id: UUID = UUID.randomUUID()
}

class OneTimeWorkRequest private constructor(workerClass: Class<out Worker>, constraints: Constraints) :
    WorkRequest(workerClass, constraints, 0) {
    class Builder(private val workerClass: Class<out Worker>) {
        private var constraints = Constraints.NONE
        fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }
        fun build() = OneTimeWorkRequest(workerClass, constraints)
    }
}

class PeriodicWorkRequest private constructor(workerClass: Class<out Worker>, constraints: Constraints, interval: Long) :
    WorkRequest(workerClass, constraints, interval) {
    class Builder(private val workerClass: Class<out Worker>, repeatInterval: Long, unit: TimeUnit) {
        private val interval = unit.toMillis(repeatInterval)
        private var constraints = Constraints.NONE
        fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }
        fun build() = PeriodicWorkRequest(workerClass, constraints, interval)
    }
}

class Constraints(val requiredNetworkType: NetworkType) {
    companion object {
        @JvmField val NONE = Constraints(NetworkType.NOT_REQUIRED)
    }
}

enum class NetworkType { NOT_REQUIRED, CONNECTED, UNMETERED }

enum class ExistingWorkPolicy { REPLACE, KEEP }

enum class ExistingPeriodicWorkPolicy { REPLACE, KEEP }
