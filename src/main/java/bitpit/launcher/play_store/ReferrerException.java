package bitpit.launcher.play_store;

/** The install referrer could not be read; reason 1 is a service or decoding error, 2 a refused request. */
public final class ReferrerException extends Exception {
    public final int reason;

    public ReferrerException(String message, Throwable cause, int reason) {
        super(message, cause);
        this.reason = reason;
    }
}
