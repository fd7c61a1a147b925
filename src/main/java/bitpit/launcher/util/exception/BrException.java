package bitpit.launcher.util.exception;

/** An error that the launcher recovers from through its ErrorRepository. */
public class BrException extends Exception {
    public BrException(String message, Throwable cause) {
        super(message, cause);
    }
}
