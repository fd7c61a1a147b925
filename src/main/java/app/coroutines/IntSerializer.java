package app.coroutines;

/** The same value serializers as IndexedSerializer, under the name that the list of locales uses. */
public final class IntSerializer extends IndexedSerializer {
    public IntSerializer(int kind) {
        super(kind);
    }
}
