package app.coroutines;

/** Holds the kind of entry that a lookup asks for. */
public final class KindHolder {
    public final Kind kind;

    public KindHolder(Kind kind) {
        this.kind = kind;
    }
}
