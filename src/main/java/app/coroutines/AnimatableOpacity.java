/*
 * Holds opacity keyframes and builds a PathAnimation over them; each createAnimation call makes a
 * new animation over the same list.
 */
package app.coroutines;

import java.util.List;

/** The keyframes of an animated opacity. */
public final class AnimatableOpacity {
    public final List keyframes;

    public AnimatableOpacity(List keyframes) {
        this.keyframes = keyframes;
    }

    public PathAnimation createAnimation() {
        return new PathAnimation(keyframes);
    }
}
