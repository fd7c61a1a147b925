package app.coroutines;

import okio.FileSystem;
import okio.ForwardingFileSystem;

/** The file system that class-path directories are read with. */
public class PathMatcher extends ForwardingFileSystem {
    public PathMatcher(FileSystem delegate) {
        super(delegate);
    }
}
