package app.coroutines;

/** The easings of long and short moves. */
public final class Easings {
    public static final Easing LONG = Easing.cubic(0.05f, 0.7f, 0.1f, 1.0f);
    public static final Easing SHORT = Easing.STANDARD;

    private Easings() {
    }
}
