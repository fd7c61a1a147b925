package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher of a blocking call: a continuation goes on right where it is resumed, on the thread
 * that resumes it, while the caller's thread waits for the result.
 */
public final class BlockingDispatcher extends CoroutineDispatcher implements ViewTarget {
    /** A scope whose work runs on a blocking dispatcher. */
    public static final TaskScope SCOPE = new ContextScope(ExecutionContext.of(new BlockingDispatcher()));

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        block.run();
    }
}
