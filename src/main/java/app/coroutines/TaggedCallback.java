package app.coroutines;

/** A callback of a holder to its listener. */
public final class TaggedCallback {
    public final int kind;
    public final TaggedHolder holder;
    public final UpdateListener listener;

    public TaggedCallback(int kind, TaggedHolder holder, UpdateListener listener) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
    }
}
