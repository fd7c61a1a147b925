package app.coroutines;

/** The steps of a date-time format, applied to its builder. */
public final class BuilderSource {
    public final ActionFunction block;

    public BuilderSource(ActionFunction block) {
        this.block = block;
    }
}
