/*
 * Holds okio's directory separator, for building file paths.
 */
package app.coroutines;

/** File paths. */
public final class FilePath {
    public static final String SEPARATOR = okio.Path.DIRECTORY_SEPARATOR;
}
