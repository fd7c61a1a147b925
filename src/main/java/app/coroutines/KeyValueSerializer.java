package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/** A map, its keys and values each by their serializer. */
public final class KeyValueSerializer extends ForwardingSerializer {
    public KeyValueSerializer(KSerializer keys, KSerializer values) {
        super(new LinkedHashMapSerializer(keys, values));
    }
}
