package app.coroutines;

/** A decode: the request, the image source and what is known of it (its file). */
public final class DecodeInput {
    public final DecodeRequest request;
    public final ImageSource sourceHolder;
    public final Object metadata;

    public DecodeInput(DecodeRequest request, ImageSource sourceHolder) {
        this.request = request;
        this.sourceHolder = sourceHolder;
        this.metadata = sourceHolder.file;
    }
}
