package app.coroutines;

import java.util.List;

/** An animation that runs through its keyframes. */
public final class PathAnimation {
    public final List keyframes;

    public PathAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
