package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/** A list of the element serializer's values. */
public final class SerializerWrapper extends ForwardingSerializer {
    public SerializerWrapper(KSerializer element) {
        super(new ArrayListSerializer(element));
    }
}
