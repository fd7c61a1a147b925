package app.coroutines;

import android.view.View;

/** A divider row between groups of tiles. */
public final class DividerViewHolder extends TileHolder {
    public final int kind;

    public DividerViewHolder(View view, int kind) {
        super(view);
        this.kind = kind;
    }
}
