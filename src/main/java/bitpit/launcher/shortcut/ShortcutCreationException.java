package bitpit.launcher.shortcut;

/** A shortcut could not be made: code 1 for a database error, 2 when it was not found. */
public class ShortcutCreationException extends Exception {
    public final int code;

    public ShortcutCreationException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
