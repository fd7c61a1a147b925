package app.coroutines;

import android.view.View;

/** A list item's holder as RecyclerView's helpers see it (RecyclerView.ViewHolder is one): its view and state flags. */
public abstract class IndefiniteViewHolder {
    public static final int FLAG_INVALID = 4;
    public static final int FLAG_NOT_RECYCLABLE = 0x10;
    public static final int FLAG_TMP_DETACHED = 0x100;
    public final View itemView;
    /** The holder that this one stands in for during a change animation. */
    public IndefiniteViewHolder cachedView;
    /** The holder that stands in for this one during a change animation. */
    public IndefiniteViewHolder pendingOwner;
    public int flags;

    protected IndefiniteViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final void setRecyclable(boolean recyclable) {
        flags = recyclable ? flags & ~FLAG_NOT_RECYCLABLE : flags | FLAG_NOT_RECYCLABLE;
    }

    /** Whether the view is detached from its list for now. */
    public final boolean isTransient() {
        return (flags & FLAG_TMP_DETACHED) != 0;
    }

    public final boolean isInvalid() {
        return (flags & FLAG_INVALID) != 0;
    }

    public final void markTemp() {
        flags |= FLAG_TMP_DETACHED;
    }
}
