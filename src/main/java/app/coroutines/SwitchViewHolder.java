package app.coroutines;

import android.view.View;
import android.widget.Switch;

import bitpit.launcher.R;

/** A tile row with a switch; each change hands the tile and its new state to the callbacks. */
public final class SwitchViewHolder extends TileViewHolder {
    public final Switch toggle;

    public SwitchViewHolder(SheetTileAdapter adapter, View view) {
        super(adapter, view);
        this.toggle = view.findViewById(R.id.tile_switch);
        view.setOnClickListener(v -> this.toggle.toggle());
        this.toggle.setOnCheckedChangeListener((b, on) -> {
            if (this.item != null && on != this.item.checked) adapter.callbacks.onChecked(this.item, on);
        });
    }

    @Override
    public void bind(TileItem item) {
        this.item = null;
        this.toggle.setChecked(item.checked);
        super.bind(item);
    }
}
