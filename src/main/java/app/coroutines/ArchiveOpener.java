/*
 * Opens the zip through okio's openZip with the given file system, passing keep on to it, and
 * wraps the result in an ArchiveMatcher.
 */
package app.coroutines;

import java.io.IOException;
import okio.FileSystem;
import okio.Path;
import okio.internal.ZipFilesKt;

/** Opens zip archives as file systems. */
public final class ArchiveOpener {
    private ArchiveOpener() {
    }

    public static ArchiveMatcher open(Path zip, FileSystem fileSystem, ScanLimit keep) throws IOException {
        return new ArchiveMatcher(ZipFilesKt.openZip(zip, fileSystem, keep));
    }
}
