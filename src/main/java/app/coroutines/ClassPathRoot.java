package app.coroutines;

import okio.FileSystem;
import okio.Path;

/** A resource root: a file system and the path in it. */
public final class ClassPathRoot {
    public final FileSystem fileSystem;
    public final Path path;

    public ClassPathRoot(FileSystem fileSystem, Path path) {
        this.fileSystem = fileSystem;
        this.path = path;
    }
}
