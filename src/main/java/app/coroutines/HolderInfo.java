package app.coroutines;

/** An item's bounds before or after a layout, for its animation. */
public final class HolderInfo {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public HolderInfo(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
