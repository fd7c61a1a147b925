package app.coroutines;

/** Holder of a haptic composition companion. */
public final class AnimatorManager {
    public static final AnimationCompanion Companion = new AnimationCompanion();
}
