/*
 * A KSerializer that hands its descriptor, serialization and deserialization to the wrapped
 * delegate unchanged, so a subclass can override one step and keep the rest.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** A serializer that hands its work on to one of kotlinx-serialization's. */
public class ForwardingSerializer implements KSerializer {
    public final KSerializer delegate;

    public ForwardingSerializer(KSerializer delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate's descriptor is reported as this serializer's own, so formats see the same
     * structure.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
