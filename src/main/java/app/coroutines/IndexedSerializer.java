package app.coroutines;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** The backend's value types, each as a text, by kind: 0 an amount, 1 a UUID, 2 a currency code, 3 a language tag. */
public class IndexedSerializer implements KSerializer {
    private static final String[] NAMES = {"java.math.BigDecimal", "java.util.UUID", "java.util.Currency", "java.util.Locale"};
    public final int kind;
    public final SerialDescriptor descriptor;

    public IndexedSerializer(int kind) {
        this.kind = kind;
        this.descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(NAMES[kind], PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        encoder.encodeString(kind == 0 ? ((BigDecimal) value).toPlainString() : kind == 3 ? ((Locale) value).toLanguageTag() : value.toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String text = decoder.decodeString();
        switch (kind) {
            case 0:
                return new BigDecimal(text);
            case 1:
                return UUID.fromString(text);
            case 2:
                return Currency.getInstance(text);
            default:
                return Locale.forLanguageTag(text);
        }
    }
}
