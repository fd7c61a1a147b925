package app.coroutines;

/** Reads a decode request's extra values. */
public final class RequestValues {
    private RequestValues() {
    }

    public static Object get(DecodeRequest request, ColorSpaceKey key) {
        return request.extras.containsKey(key) ? request.extras.get(key) : key.defaultValue;
    }
}
