package app.coroutines;

import androidx.recyclerview.widget.RecyclerView;

/** The list that an item animator works for. */
public final class RecyclerOwner {
    public final RecyclerView recyclerView;

    public RecyclerOwner(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
