package app.coroutines;

/** Builds a LiteMessage, starting from its default instance. */
public class LiteMessageBuilder {
    public final LiteMessage defaultInstance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
