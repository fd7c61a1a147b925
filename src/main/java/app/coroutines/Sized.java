package app.coroutines;

/** A pager over a list: its size, the snapped page, moves and one position listener. */
public interface Sized {
    void moveToPosition(int position);

    int getCount();

    boolean hasItems();

    boolean isEmpty();

    int getSnappedPosition();

    void addPositionListener(PositionCallback callback);

    void removePositionListener();
}
