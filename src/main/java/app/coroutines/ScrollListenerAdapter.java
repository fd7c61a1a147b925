/*
 * Forwards every scroll to a position callback: each onScrolled reads the pager's snapped
 * position, whatever the offsets, so the callback may hear the same position many times.
 */
package app.coroutines;

import androidx.recyclerview.widget.RecyclerView;

/** Kind 1 tells a pager's position callback the snapped position after each scroll. */
public final class ScrollListenerAdapter extends RecyclerView.OnScrollListener {
    public final int kind;
    public final TaggedHolder pager;
    public final PositionCallback callback;

    public ScrollListenerAdapter(int kind, TaggedHolder pager, PositionCallback callback) {
        this.kind = kind;
        this.pager = pager;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        callback.onPositionChanged(pager.getSnappedPosition());
    }
}
