package app.coroutines;

/** A size in pixels; 0 on a side leaves that side as the source has it. */
public final class TargetSize {
    public final int width;
    public final int height;

    public TargetSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
