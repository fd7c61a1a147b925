package bitpit.launcher.util.exception;

/** The launcher's server could not be reached. */
public class ServerConnectionException extends BrException {
    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
