package app.coroutines;

/** Hears the position that a pager stands at. */
public interface PositionCallback {
    void onPositionChanged(int position);
}
