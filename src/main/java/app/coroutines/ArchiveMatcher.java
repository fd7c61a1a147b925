package app.coroutines;

import okio.FileSystem;
import okio.ForwardingFileSystem;

/** The file system inside a zip archive. */
public final class ArchiveMatcher extends ForwardingFileSystem {
    public ArchiveMatcher(FileSystem zip) {
        super(zip);
    }
}
