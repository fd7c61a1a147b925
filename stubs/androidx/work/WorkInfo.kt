// Stand-in for WorkManager's WorkInfo, Operation and WorkContinuation: the state of one request and the answers of the calls.
package androidx.work

import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class WorkInfo(val id: UUID, val state: State) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        val isFinished get() = ordinal > 1
    }
}

/** A future done at once with the answer of a call. */
class DoneFuture<T>(value: T) : CompletableFuture<T>(), ListenableFuture<T> {
    init {
        complete(value)
    }

    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
}

class Operation {
    val result: ListenableFuture<Operation> = DoneFuture(this)
}

class WorkContinuation(private val start: () -> Operation) {
    fun enqueue() = start()
}
