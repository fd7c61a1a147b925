package app.coroutines;

/** Builds a backend request from its source. */
public final class Builder {
    public Source source;

    public Source build() {
        return source;
    }
}
