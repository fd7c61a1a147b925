package app.coroutines;

/** Runs an action of a kind, built by the given builder (a haptic pattern, for one). */
public interface ActionRunner {
    Object run(int kind, ActionFunction build);

    /** Runs an action's three steps on its receiver, in order. */
    static Object run(ActionReceiver receiver, ActionScope scope, ActionContext context, ActionFunction first, ActionFunction second,
                      ActionOptions options, ActionFunction third, ResumableContinuation continuation) {
        for (ActionFunction step : new ActionFunction[]{first, second, third}) {
            step.invoke(receiver);
        }
        return CompletedResult.INSTANCE;
    }
}
