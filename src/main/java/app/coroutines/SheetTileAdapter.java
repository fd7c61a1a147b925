/*
 * Turns TileItem entries into sheet view holders, choosing the holder class from the layout
 * resource id passed as the view type. Plain and secondary tiles share one holder class, switches
 * get their own, and dividers are wired up with a callback.
 */
package app.coroutines;

import android.view.View;

import bitpit.launcher.R;

public final class SheetTileAdapter extends ViewHolderAdapter {
    public final TileCallbacks callbacks;

    public SheetTileAdapter(TileCallbacks tileCallbacks) {
        super(TileItem.class);
        this.callbacks = tileCallbacks;
    }

    @Override
    public final TileHolder createViewHolder(View view, int viewType) {
        if (viewType == R.layout.dialog_sheet_tile_no_selection_indicator) {
            // The no-selection-indicator layout and the secondary layout both produce a
            // TileViewHolder.
            return new TileViewHolder(this, view);
        }
        if (viewType == R.layout.dialog_sheet_tile_divider) {
            DividerViewHolder dividerViewHolder = new DividerViewHolder(view, 2);
            // The divider holder is set up through setupDivider, with a HolderCallback that
            // captures this adapter and the holder.
            setupDivider(dividerViewHolder, view, new HolderCallback(9, this, dividerViewHolder));
            return dividerViewHolder;
        }
        if (viewType == R.layout.details_sheet_tile_secondary) {
            return new TileViewHolder(this, view);
        }
        if (viewType == R.layout.dialog_sheet_tile_switch) {
            return new SwitchViewHolder(this, view);
        }
        // Any unrecognised layout id is passed to throwUnknown. The null return below is reached
        // only if that call returns normally.
        ViewTypeErrors.throwUnknown(viewType);
        return null;
    }
}
