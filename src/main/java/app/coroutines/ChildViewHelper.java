package app.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A RecyclerView's children, some hidden: still children, but gone from the list's items (as while animating out). */
public final class ChildViewHelper {
    public final HiddenIndexSet bucket = new HiddenIndexSet();
    public final ChildCallbacks callbacks;
    public final ArrayList<View> hiddenViews = new ArrayList<>();
    /** 1 while a view is being removed, 2 while removeViewIfHidden runs, else 0. */
    public int removeStatus;
    public View viewInRemoveView;

    public ChildViewHelper(RecyclerView recyclerView) {
        callbacks = new ChildCallbacks(recyclerView);
    }

    public void hide(View view) {
        bucket.indexes.set(callbacks.recyclerView.indexOfChild(view));
        hiddenViews.add(view);
    }

    /** Takes the view off the hidden list. */
    public void markHidden(View view) {
        hiddenViews.remove(view);
    }
}
