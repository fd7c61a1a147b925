package app.coroutines;

/** A mask of an animation layer: its animated path and opacity. */
public final class Mask {
    public final AnimatablePath maskPath;
    public final AnimatableOpacity opacity;

    public Mask(AnimatablePath maskPath, AnimatableOpacity opacity) {
        this.maskPath = maskPath;
        this.opacity = opacity;
    }
}
