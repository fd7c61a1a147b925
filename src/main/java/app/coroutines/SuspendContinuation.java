/*
 * Continuation frame that stores the resume result, flags its state index, and re-enters the
 * delegate producer with itself as continuation.
 */
package app.coroutines;

import java.util.LinkedHashSet;

public final class SuspendContinuation extends ContinuationFrame {
    public Object result;
    public int stateIndex;
    public final ResultProducer delegate;
    public ScopeHolder scope;
    public LinkedHashSet visited;

    public SuspendContinuation(ResultProducer delegate, ContinuationFrame continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits, so state 3 becomes Integer.MIN_VALUE |
        // 3.
        this.stateIndex |= Integer.MIN_VALUE;
        Object value = this.delegate.produce(null, this);
        if (value == SuspensionState.COROUTINE_SUSPENDED) {
            return value;
        }
        return new WrappedResult(value);
    }
}
