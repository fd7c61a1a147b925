package app.coroutines;

import android.view.View;

/** A row's bind callback: kind 9 hides a divider that would open the list. */
public final class HolderCallback implements ActionFunction {
    public final int kind;
    public final SheetTileAdapter adapter;
    public final TileHolder holder;

    public HolderCallback(int kind, SheetTileAdapter adapter, TileHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object view) {
        ((View) view).setVisibility(this.holder.getAbsoluteAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        return CompletedResult.INSTANCE;
    }
}
