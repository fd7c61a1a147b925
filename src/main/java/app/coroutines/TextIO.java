/*
 * Writes a string to an output stream as bytes in the given charset, without flushing or closing
 * the stream.
 */
package app.coroutines;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** Writes text to streams. */
public final class TextIO {
    private TextIO() {
    }

    public static void writeText(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }
}
