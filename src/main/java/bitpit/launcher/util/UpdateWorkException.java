package bitpit.launcher.util;

/** A failed call to the work scheduler, carrying its cause. */
public final class UpdateWorkException extends Exception {
    public UpdateWorkException(String message, Throwable cause) {
        super(message, cause);
    }
}
