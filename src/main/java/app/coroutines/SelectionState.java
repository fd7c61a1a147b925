package app.coroutines;

import android.util.SparseBooleanArray;

/** The checked items of a list, by position. */
public final class SelectionState {
    public final SparseBooleanArray selected;

    public SelectionState(SparseBooleanArray selected) {
        this.selected = selected;
    }

    public SelectionState() {
        this(new SparseBooleanArray());
    }
}
