package app.coroutines;

import bitpit.launcher.util.exception.BrException;

/** Recovers from the launcher's errors: each error is kept in its state and the state's work runs again. */
public class ErrorRepository {

    /**
     * Records error in state and retries the state's work with a fresh ResultHolder, which gets the
     * work's result and is returned; the state's error is cleared once the retry succeeded.
     */
    public Object recover(ErrorState state, BrException error, ResumableContinuation continuation) {
        ErrorContinuation frame;
        if (continuation instanceof ErrorContinuation && (((ErrorContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ErrorContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ErrorContinuation(this, (SuspendLambda) continuation);
        }
        ResultUtils.throwOnFailure(frame.result);
        Object value = frame.result;
        if (frame.label == 0) {
            state.error = error;
            state.attempts++;
            frame.L$0 = state;
            frame.L$1 = error;
            frame.L$2 = new ResultHolder(null);
            frame.label = 1;
            value = state.retry.invoke(frame.L$2, frame);
            if (value == SuspensionState.COROUTINE_SUSPENDED) {
                return value;
            }
        }
        frame.L$2.result = value;
        frame.L$0.error = null;
        return frame.L$2;
    }
}
