package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The serializer of the value explainer's scene keys. */
public final class ExplainerKeys {
    public static final KSerializer keys = StringSerializer.INSTANCE;

    private ExplainerKeys() {
    }
}
