package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts coroutines of the given code on kotlinx-coroutines. */
public final class ServiceLocator {
    /** The dependency container (Koin); the start loads its modules and may start it globally. */
    public static final org.koin.core.KoinApplication container = org.koin.core.KoinApplication.Companion.init();
    public static final org.koin.core.Koin instance = container.getKoin();
    /** The container's registry: the start loads the modules through it. */
    public static final DependencyContainer dependencies = new DependencyContainer(instance);

    private ServiceLocator() {
    }

    /**
     * Launches block in scope; bit 1 of mask leaves the context out. The block gets the launched
     * coroutine as its scope and continuation, under the names that the given code casts them to.
     */
    public static Job launch(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start,
                             SuspendFunction block, int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT,
                (launched, continuation) -> block.invoke(scopeOf(launched), continuationOf(continuation)));
    }

    /** launch with its defaults: the mask's bits leave out the context (1) and the start (2). */
    public static Job launchTask(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start,
                                 SuspendFunction block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** Launches block in scope on the context, running it at once in this thread until it first suspends. */
    public static Job start(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start, SuspendFunction block) {
        return BuildersKt.launch(scope, context, CoroutineStart.UNDISPATCHED,
                (launched, continuation) -> block.invoke(scopeOf(launched), continuationOf(continuation)));
    }

    /** Runs block on the context, blocking this thread until it is done (kotlinx's runBlocking). */
    public static Object blockOn(CoroutineContext context, SuspendFunction block) throws InterruptedException {
        return BuildersKt.runBlocking(context, (scope, continuation) -> block.invoke(scopeOf(scope), continuationOf(continuation)));
    }

    public static Job start(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start,
                            SuspendFunction block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** A new scope of the app: a supervisor job on the main thread. */
    public static ContextScope contextScope() {
        return new ContextScope(ExecutionContext.of(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain())));
    }

    /** The given code's scope for a kotlinx scope. */
    public static CoroutineScope scopeOf(kotlinx.coroutines.CoroutineScope scope) {
        return scope instanceof CoroutineScope ? (CoroutineScope) scope
                : new ContextScope(ExecutionContext.of(scope.getCoroutineContext()));
    }

    /** The given code's continuation for a Kotlin continuation. */
    public static ResumableContinuation continuationOf(Continuation continuation) {
        if (continuation instanceof ResumableContinuation) {
            return (ResumableContinuation) continuation;
        }
        return new ResumableContinuation() {
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }

            public ExecutionContext getContext() {
                return ExecutionContext.of(continuation.getContext());
            }
        };
    }
}
