package app.coroutines;

import java.io.IOException;
import java.io.InputStream;

/** Fills a buffer completely from a stream. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads exactly buffer.length bytes; an EOFException when the stream ends first. */
    public static void readFully(InputStream in, byte[] buffer) throws IOException {
        new java.io.DataInputStream(in).readFully(buffer);
    }
}
