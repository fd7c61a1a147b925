package app.coroutines;

import java.io.File;

/** A directory that a cache keeps its files in. */
public final class CacheDirectory {
    public final File file;

    public CacheDirectory(File file) {
        this.file = file;
    }

    public CacheDirectory getDirectory(String name) {
        return new CacheDirectory(new File(file, name));
    }

    public File toFile() {
        return file;
    }
}
