/*
 * Forwards child removal by index to the wrapped RecyclerView, so the index is a position among
 * the RecyclerView's own child views.
 */
package app.coroutines;

import androidx.recyclerview.widget.RecyclerView;

/** What ChildViewHelper does to the RecyclerView's children. */
public final class ChildCallbacks {
    public final RecyclerView recyclerView;

    public ChildCallbacks(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void removeViewAt(int index) {
        recyclerView.removeViewAt(index);
    }
}
