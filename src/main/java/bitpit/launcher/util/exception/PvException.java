package bitpit.launcher.util.exception;

/** An error that is handed back to the one that waits for the work. */
public class PvException extends Exception {
    public PvException(String message) {
        super(message);
    }
}
