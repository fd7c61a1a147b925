/*
 * One shared string serializer that forwards all work to kotlinx's built-in StringSerializer.
 */
package app.coroutines;

import kotlinx.serialization.internal.StringSerializer;

/** Strings. */
public final class StringValueSerializer extends ForwardingSerializer {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private StringValueSerializer() {
        super(StringSerializer.INSTANCE);
    }
}
