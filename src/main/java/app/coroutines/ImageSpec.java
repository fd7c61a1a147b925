package app.coroutines;

/** What an image source is asked for: the colour behind the image, and the image index range. */
public final class ImageSpec {
    public final int color;
    public final int start;
    public final int end;

    public ImageSpec(int color, int start, int end) {
        this.color = color;
        this.start = start;
        this.end = end;
    }
}
