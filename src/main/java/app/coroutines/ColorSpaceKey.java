package app.coroutines;

/** A key of a decode request's extra values, with the value it has when none is set. */
public final class ColorSpaceKey {
    public final Object defaultValue;

    public ColorSpaceKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
