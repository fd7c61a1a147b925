// Stand-in for WorkManager's Worker: the work that a request names, built with the context and its parameters.
package androidx.work

import android.content.Context
import java.util.UUID

abstract class Worker(val applicationContext: Context, val workerParams: WorkerParameters) {
    abstract fun doWork(): Result

    class Result private constructor(val success: Boolean) {
        companion object {
            @JvmStatic fun success() = Result(true)
            @JvmStatic fun failure() = Result(false)
        }
    }
}

class WorkerParameters(val id: UUID)
