package app.coroutines;

import java.io.InputStream;

/** The bytes of an image source, as a stream. */
public final class InputBytes {
    public final InputStream stream;

    public InputBytes(InputStream stream) {
        this.stream = stream;
    }
}
