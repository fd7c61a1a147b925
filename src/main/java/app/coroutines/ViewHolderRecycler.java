package app.coroutines;

import androidx.recyclerview.widget.RecyclerView;

/** Takes a RecyclerView's holders back for reuse, into its pool. */
public final class ViewHolderRecycler {
    public final RecyclerView recyclerView;

    public ViewHolderRecycler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** The list keeps no scrap of detached holders, so there is none to take the holder out of. */
    public void unscrapView(IndefiniteViewHolder holder) {
    }

    public void recycleViewHolder(IndefiniteViewHolder holder) {
        holder.flags &= ~IndefiniteViewHolder.FLAG_TMP_DETACHED;
        recyclerView.getRecycledViewPool().putRecycledView((RecyclerView.ViewHolder) holder);
    }
}
