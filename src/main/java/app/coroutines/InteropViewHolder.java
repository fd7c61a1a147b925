package app.coroutines;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Hosts a plain Android view inside the UI tree; layoutState is the view to redraw when the node is reused. */
public final class InteropViewHolder extends ViewGroup {
    public final View view;
    public final View layoutState;

    public InteropViewHolder(Context context, View view) {
        super(context);
        this.view = view;
        this.layoutState = view;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
