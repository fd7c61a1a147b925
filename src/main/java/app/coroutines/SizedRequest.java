package app.coroutines;

/** A request for an item of a given size. */
public final class SizedRequest {
    public final int size;

    public SizedRequest(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
