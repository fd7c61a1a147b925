package app.coroutines;

/** Sizes for decoding. */
public final class ComputationTimer {
    private ComputationTimer() {
    }

    /** The size to decode a source to: the target's (the source's where it has none), within maxSize; width in the upper 32 bits. */
    public static long compute(int srcWidth, int srcHeight, TargetSize target, ScaleMode scale, TargetSize maxSize) {
        int width = target.width > 0 ? target.width : srcWidth;
        int height = target.height > 0 ? target.height : srcHeight;
        if (maxSize != null) {
            width = Math.min(width, maxSize.width);
            height = Math.min(height, maxSize.height);
        }
        return ((long) width << 32) | (height & 0xffffffffL);
    }
}
