package app.coroutines;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream to the end, under the name that theme reading calls. */
public final class StreamCopier {
    private StreamCopier() {
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return in.transferTo(out);
    }
}
