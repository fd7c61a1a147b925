/*
 * Runs a session's work inside a coroutine: invoke builds a fresh task bound to the caller's
 * continuation, and invokeSuspend runs the work if it is a Runnable, then completes without
 * suspending.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

/** A session's work as a suspend lambda, taken from the session when it is made; kind 18 runs it. */
public final class SessionTask extends ResumableBase implements SuspendFunction {
    public final Session session;
    public final Object work;
    public final int kind;

    public SessionTask(Session session, Object work, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.session = session;
        // A null work falls back to the session's payload as it is at construction; later payload
        // changes are not seen.
        this.work = work != null ? work : session.payload;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new SessionTask(session, work, ServiceLocator.continuationOf((Continuation) completion), kind)
                .invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultThrower.throwOnFailure(result);
        if (work instanceof Runnable) ((Runnable) work).run();
        return CompletedResult.INSTANCE;
    }
}
