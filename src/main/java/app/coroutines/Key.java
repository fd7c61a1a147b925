package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** A key of a coroutine context; KEY finds the context's Job. */
public interface Key {
    CoroutineContext.Key<Job> KEY = Job.Key;
}
