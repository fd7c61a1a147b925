package app.coroutines;

import bitpit.launcher.util.exception.BrException;

/** The error that a piece of work last met, how often it was retried, and how to retry it. */
public class ErrorState {
    public final SuspendFunction retry;
    public BrException error;
    public int attempts;

    public ErrorState(SuspendFunction retry) {
        this.retry = retry;
    }
}
