package app.coroutines;

import java.io.ByteArrayInputStream;

/** A buffered source as an input stream (kind 1). */
public final class SourceStream extends ByteArrayInputStream {
    public SourceStream(SourceFactory source, int kind) {
        super(source.bytes());
    }
}
