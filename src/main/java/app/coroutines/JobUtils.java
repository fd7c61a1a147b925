package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** kotlinx-coroutines' job helpers. */
public final class JobUtils {
    private JobUtils() {
    }

    /** The context's job; throws when it has none. */
    public static Job getJob(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** Tells handler when job completes (or, if onCancelling, starts cancelling), at once if it already has. */
    public static DisposableHandle attach(Job job, boolean onCancelling, Function1<Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
