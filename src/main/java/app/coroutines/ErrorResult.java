/*
 * Carries the PvException of work that failed, as an ErrorSource.
 */
package app.coroutines;

import bitpit.launcher.util.exception.PvException;

/** Work that failed: its error. */
public final class ErrorResult implements ErrorSource {
    public final PvException exception;

    public ErrorResult(PvException exception) {
        this.exception = exception;
    }
}
