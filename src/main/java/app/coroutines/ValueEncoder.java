package app.coroutines;

import java.io.IOException;

/** Writes values of one class into a stream encoder. */
public interface ValueEncoder {
    void encode(Object value, StreamEncoder out) throws IOException;
}
