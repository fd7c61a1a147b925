// Stand-in for androidx's RecyclerView (an AAR): binds an adapter's items into child views through a layout manager, keeps a pool of spare holders, tells scroll listeners after the layout that a scroll asks for and fades removed items out (FadeOutAnimator).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.coroutines.ChildViewHelper;
import app.coroutines.FadeOutAnimator;
import app.coroutines.IndefiniteViewHolder;
import app.coroutines.ViewHolderRecycler;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static boolean sVerboseLoggingEnabled;
    public ArrayList<OnScrollListener> mScrollListeners;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final RecycledViewPool pool = new RecycledViewPool();
    private int interceptDepth;
    private boolean layoutRequested;
    private boolean scrolled;
    public final ViewHolderRecycler mRecycler = new ViewHolderRecycler(this);
    public final ChildViewHelper mChildHelper = new ChildViewHelper(this);
    private final FadeOutAnimator itemAnimator = new FadeOutAnimator(this);

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            pool.putRecycledView(getChildViewHolderInt(getChildAt(i)));
        }
        removeAllViews();
        this.adapter = adapter;
        requestLayout();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    /** Shows position first; once laid out, the listeners hear of it as a scroll by nothing, as after a jump. */
    public void scrollToPosition(int position) {
        if (layoutManager == null) {
            return;
        }
        layoutManager.firstPosition = position;
        scrolled = true;
        requestLayout();
    }

    /** Holds back layout requests until the matching stop. */
    public void startInterceptRequestLayout() {
        interceptDepth++;
    }

    /** Ends one hold; the last one lays out when asked to and a request came meanwhile. */
    public void stopInterceptRequestLayout(boolean performLayout) {
        if (interceptDepth > 0 && --interceptDepth == 0 && performLayout && layoutRequested) {
            requestLayout();
        }
    }

    @Override
    public void requestLayout() {
        if (interceptDepth > 0) {
            layoutRequested = true;
            return;
        }
        layoutRequested = false;
        super.requestLayout();
    }

    @Override
    public void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        // This stub keeps the holder in a view tag, whereas androidx keeps it in the child's
        // RecyclerView.LayoutParams.
        return child == null ? null : (ViewHolder) child.getTag(ViewHolder.TAG);
    }

    /** Binds the items from the layout manager's first position down, one below the other, while they fit. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            pool.putRecycledView(getChildViewHolderInt(getChildAt(i)));
        }
        removeAllViewsInLayout();
        mChildHelper.bucket.indexes.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int width = right - left;
        int y = 0;
        // The stub places the items itself: full width, stacked top to bottom from firstPosition.
        // In androidx, LayoutManager is abstract and its onLayoutChildren does the placing, so
        // here this vertical stacking applies whatever layout manager is set.
        for (int position = Math.max(0, layoutManager.firstPosition); position < adapter.getItemCount() && y < bottom - top; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = pool.getRecycledView(type);
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemView.setTag(ViewHolder.TAG, holder);
                holder.itemViewType = type;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            View view = holder.itemView;
            addViewInLayout(view, -1, view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams(), true);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, y, width, y + view.getMeasuredHeight());
            y += view.getMeasuredHeight();
        }
        if (scrolled && mScrollListeners != null) {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, 0, 0);
            }
        }
        scrolled = false;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Makes and binds the views of a list's items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    /** An item's view and where it stands in the list. */
    public abstract static class ViewHolder extends IndefiniteViewHolder {
        static final int TAG = 0x7f5f0001;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public final int getAbsoluteAdapterPosition() {
            return position;
        }
    }

    /** Decides which items show; this one shows them from firstPosition on. */
    public static class LayoutManager {
        RecyclerView recyclerView;
        int firstPosition;

        public int getItemCount() {
            Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getPosition(View view) {
            ViewHolder holder = getChildViewHolderInt(view);
            return holder == null ? -1 : holder.position;
        }
    }

    /** Spare holders by view type, for the next bind. */
    public static class RecycledViewPool {
        private final SparseArray<ArrayList<ViewHolder>> scrap = new SparseArray<>();

        public void clear() {
            scrap.clear();
        }

        public ViewHolder getRecycledView(int viewType) {
            ArrayList<ViewHolder> holders = scrap.get(viewType);
            return holders == null || holders.isEmpty() ? null : holders.remove(holders.size() - 1);
        }

        /**
         * The stub keeps holders without limit and without resetting them. The androidx pool keeps
         * at most five per view type by default and resets each holder it takes in.
         */
        public void putRecycledView(ViewHolder holder) {
            if (holder == null) {
                return;
            }
            ArrayList<ViewHolder> holders = scrap.get(holder.itemViewType);
            if (holders == null) {
                scrap.put(holder.itemViewType, holders = new ArrayList<>());
            }
            holders.add(holder);
        }
    }

    /** Hears scrolls of a RecyclerView. */
    public abstract static class OnScrollListener {
        /**
         * Only onScrolled exists in this stub. The androidx listener also has
         * onScrollStateChanged.
         */
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
