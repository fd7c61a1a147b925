package app.coroutines;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text encodings in use. */
public final class Encodings {
    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
