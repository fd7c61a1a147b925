/*
 * Runs ActionRunner.run once as a resumable state machine, using the captured scope, context,
 * three functions and options, with a receiver bound per run. invoke makes a fresh copy through
 * create, with the target stored as its receiver, then starts that copy with a unit result.
 * invokeSuspend uses label to tell the first run from a resume after the runner suspended.
 */
package app.coroutines

// The Java base's resumeWith(Object) is Continuation's, which Kotlin cannot see; its getContext is the
// coroutine's, so the action's context has a name of its own.
@Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED", "CONFLICTING_INHERITED_JVM_DECLARATIONS")
class SuspendAction(
    val scope: ActionScope,
    val actionContext: ActionContext,
    val first: ActionFunction,
    val second: ActionFunction,
    val options: ActionOptions,
    val third: ActionFunction,
    completion: ResumableContinuation<Unit>
) : SuspendBlock(2, completion), SuspendCallable {

    /**
     * Set only by create, and read back as the ActionReceiver on the first run.
     */
    var receiver: Any? = null
    override fun invoke(target: Any?, continuation: Any?): Any? {
        val receiver = target as ActionReceiver
        return create(continuation as ResumableContinuation<Unit>, receiver).invokeSuspend(UnitValue.INSTANCE)
    }
    var label = 0

    // label 0: first run; label 1: resumed after the runner suspended
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultThrower.throwOnFailure(result)
                val receiver = receiver as ActionReceiver
                // The label is set before the call, so a resume after suspension lands in branch 1
                // rather than rerunning the action.
                label = 1
                val run = ActionRunner.run(
                    receiver,
                    scope,
                    actionContext,
                    first,
                    second,
                    options,
                    third,
                    this
                )
                // The suspend marker goes straight back to the caller; this object was passed as
                // the runner's continuation.
                if (run == CoroutineSignal.COROUTINE_SUSPENDED) return run
            }
            1 -> ResultThrower.throwOnFailure(result)
            else -> {
                // Any label other than 0 or 1 ends here.
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Copies every captured value with the new continuation; the receiver is assigned after
     * construction, ready for the first run.
     */
    override fun create(continuation: ResumableContinuation<*>, target: Any?) =
        SuspendAction(scope, actionContext, first, second, options, third, continuation as ResumableContinuation<Unit>).apply { receiver = target }
}
