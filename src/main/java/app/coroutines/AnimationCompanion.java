package app.coroutines;

/** The companion object of the haptic composition classes. */
public final class AnimationCompanion {
}
