/*
 * Wraps one execution context as a task scope; the accessor returns it unchanged and toString
 * embeds it as CoroutineScope(coroutineContext=...).
 */
package app.coroutines;

public final class ContextScope implements TaskScope {
    public final ExecutionContext coroutineContext;

    public ContextScope(ExecutionContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
