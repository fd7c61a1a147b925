package app.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Finds the item view that a list snaps to: the child whose centre is nearest the list's centre. */
public final class SnapFinder {
    public final RecyclerView recyclerView;

    public SnapFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapped = null;
        int center = recyclerView.getHeight() / 2;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - center);
            if (distance < best) {
                best = distance;
                snapped = child;
            }
        }
        return snapped;
    }
}
