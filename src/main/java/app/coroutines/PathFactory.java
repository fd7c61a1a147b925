/*
 * Turns a java.io.File into an okio Path through Path's companion; the class cannot be
 * instantiated.
 */
package app.coroutines;

import java.io.File;
import okio.Path;

/** Makes paths. */
public final class PathFactory {
    private PathFactory() {
    }

    public static Path fromFile(File file) {
        return Path.Companion.get(file);
    }
}
