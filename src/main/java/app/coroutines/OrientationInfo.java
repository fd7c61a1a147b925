package app.coroutines;

/** How an image must turn to show upright: mirrored first, then rotated by degrees. */
public final class OrientationInfo {
    public static final OrientationInfo NONE = new OrientationInfo(false, 0);
    public final boolean flip;
    public final int rotation;

    public OrientationInfo(boolean flip, int rotation) {
        this.flip = flip;
        this.rotation = rotation;
    }
}
