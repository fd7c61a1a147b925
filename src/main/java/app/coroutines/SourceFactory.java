package app.coroutines;

import java.io.Closeable;

/** A buffered source: it reads its box once, and each copy reads the same bytes from the start. */
public final class SourceFactory implements Closeable {
    public final SourceBox box;
    private byte[] bytes;

    public SourceFactory(SourceBox box) {
        this.box = box;
    }

    synchronized byte[] bytes() {
        if (bytes == null) {
            bytes = box.readAll();
        }
        return bytes;
    }

    public SourceFactory copy() {
        SourceFactory copy = new SourceFactory(box);
        copy.bytes = bytes();
        return copy;
    }

    @Override
    public void close() {
        box.close();
    }
}
