package app.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * Lets a job's cancellation interrupt the thread that runs a blocking call. States: 0 working,
 * 1 finished, 2 interrupting, 3 interrupted.
 */
public final class Handle implements Function1<Throwable, Unit> {
    public static final AtomicIntegerFieldUpdater<Handle> stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(Handle.class, "state");

    public volatile int state;
    public final Thread thread = Thread.currentThread();
    public DisposableHandle disposable;

    /** The job is cancelling: interrupts the working thread, once. */
    @Override
    public Unit invoke(Throwable cause) {
        while (true) {
            int current = state;
            if (current != 0) {
                if (current > 3) {
                    checkState(current);
                }
                return Unit.INSTANCE;
            }
            if (stateUpdater.compareAndSet(this, 0, 2)) {
                thread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    /** The blocking call is over: detaches from the job, or clears the interrupt that it set. */
    public void release() {
        while (true) {
            int current = state;
            if (current == 0) {
                if (stateUpdater.compareAndSet(this, 0, 1)) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 2) {
                checkState(current);
            }
        }
    }

    public static void checkState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
