package app.coroutines;

import java.io.ByteArrayOutputStream;

/** Reads a source, keeping a read error in error instead of throwing it (the decoder throws it after each pass). */
public final class SourceBox {
    public final InputBytes source;
    public Exception error;

    public SourceBox(InputBytes source) {
        this.source = source;
    }

    byte[] readAll() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            source.stream.transferTo(bytes);
        } catch (Exception e) {
            error = e;
        }
        return bytes.toByteArray();
    }

    void close() {
        try {
            source.stream.close();
        } catch (Exception e) {
            error = e;
        }
    }
}
