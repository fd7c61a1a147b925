/*
 * Exceptions for reading a shared theme file: an abstract base with two final nested subclasses, a
 * general error that carries a message and a cause, and a fixed-message error for a file that is
 * too large.
 */
package bitpit.launcher.theming.sharing;

/** Why a shared theme file could not be read. */
public abstract class ThemeSharingException extends Exception {
    ThemeSharingException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Error extends ThemeSharingException {
        public Error(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class FileTooLarge extends ThemeSharingException {
        public FileTooLarge() {
            super("The theme file is too large", null);
        }
    }
}
