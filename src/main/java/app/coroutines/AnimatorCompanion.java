package app.coroutines;

/** The companion of the haptic composition's builder. */
public final class AnimatorCompanion {
    public static final AnimatorCompanion Companion = new AnimatorCompanion();
}
