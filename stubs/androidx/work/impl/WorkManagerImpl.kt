// Stand-in for WorkManager: keeps unique work by name under its policy and runs each request's worker on the main looper.
package androidx.work.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.DoneFuture
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State
import androidx.work.WorkRequest
import androidx.work.WorkerParameters

/**
 * Keeps each unique name's requests in memory and cancels unfinished ones unless KEEP applies. It
 * builds each worker by reflection and runs it on the main looper, posting a periodic one again
 * after its interval.
 */
class WorkManagerImpl private constructor(val context: Context) {
    private class Spec(val request: WorkRequest, var state: State)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held only in memory, unlike WorkManager, which stores work in its database.
     */
    private val unique = HashMap<String, MutableList<Spec>>()

    fun enqueueUniquePeriodicWork(name: String, policy: ExistingPeriodicWorkPolicy, request: PeriodicWorkRequest) =
        enqueue(name, policy == ExistingPeriodicWorkPolicy.KEEP, request)

    fun beginUniqueWork(name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) =
        WorkContinuation { enqueue(name, policy == ExistingWorkPolicy.KEEP, request) }

    @Synchronized
    fun getWorkInfosForUniqueWork(name: String) =
        DoneFuture(unique[name].orEmpty().map { WorkInfo(it.request.id, it.state) })

    @Synchronized
    fun cancelUniqueWork(name: String): Operation {
        unique[name]?.forEach { if (!it.state.isFinished) it.state = State.CANCELLED }
        return Operation()
    }

    /** KEEP leaves unfinished work under the name in place; otherwise it is cancelled for the new request. */
    @Synchronized
    private fun enqueue(name: String, keep: Boolean, request: WorkRequest): Operation {
        val specs = unique.getOrPut(name) { ArrayList() }
        if (keep && specs.any { !it.state.isFinished }) return Operation()
        cancelUniqueWork(name)
        val spec = Spec(request, State.ENQUEUED)
        specs.add(spec)
        // Runs doWork on the main thread, unlike WorkManager, which runs a Worker on a background
        // executor.
        handler.post { run(spec) }
        return Operation()
    }

    private fun run(spec: Spec) {
        synchronized(this) {
            if (spec.state != State.ENQUEUED) return
            spec.state = State.RUNNING
        }
        val request = spec.request
        val ok = try {
            request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.id)).doWork().success
        } catch (e: Exception) {
            false
        }
        synchronized(this) {
            if (spec.state != State.RUNNING) return
            // A periodic request goes back to ENQUEUED for its next run.
            spec.state = if (request.intervalMillis > 0) State.ENQUEUED else if (ok) State.SUCCEEDED else State.FAILED
        }
        if (request.intervalMillis > 0) handler.postDelayed({ run(spec) }, request.intervalMillis)
    }

    companion object {
        private var instance: WorkManagerImpl? = null

        /** One instance for each application. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): WorkManagerImpl {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: WorkManagerImpl(app).also { instance = it }
        }
    }
}
