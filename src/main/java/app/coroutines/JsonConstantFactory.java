/*
 * Produces the serial descriptor for one kind of JSON element when compute or create is called,
 * picked by the kind fixed at construction; this class keeps no result, so each call asks the
 * serializer again.
 */
package app.coroutines;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/** Gives, on demand, the descriptor of one kind of JSON element: 0 null, 1 literal, 2 object, 3 array. */
public final class JsonConstantFactory implements Computation {
    public final int kind;

    public JsonConstantFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object compute() {
        switch (kind) {
            case 0:
                return JsonNull.INSTANCE.serializer().getDescriptor();
            case 1:
                return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
            case 2:
                return JsonObject.Companion.serializer().getDescriptor();
            case 3:
                return JsonArray.Companion.serializer().getDescriptor();
            // A kind outside 0 to 3 is accepted by the constructor and fails only when compute
            // first runs.
            default:
                throw new IllegalStateException("no factory of kind " + kind);
        }
    }

    public Object create() {
        return compute();
    }
}
