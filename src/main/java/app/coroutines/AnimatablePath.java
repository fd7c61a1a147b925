package app.coroutines;

import java.util.List;

/** The keyframes of an animated shape. */
public final class AnimatablePath {
    public final List keyframes;

    public AnimatablePath(List keyframes) {
        this.keyframes = keyframes;
    }
}
