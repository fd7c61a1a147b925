package app.coroutines;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/** The stream that one encode call writes into, with the encoders by class and the fallback. */
public final class StreamEncoder {
    public final ByteArrayOutputStream stream;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final DefaultValueEncoder fallback;

    public StreamEncoder(ByteArrayOutputStream stream, HashMap objectEncoders, HashMap valueEncoders, DefaultValueEncoder fallback) {
        this.stream = stream;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}
