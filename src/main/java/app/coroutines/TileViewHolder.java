package app.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitpit.launcher.R;

/** A tile row (icon and title); tapping it hands the tile to the adapter's callbacks. */
public class TileViewHolder extends TileHolder {
    public final ImageView icon;
    public final TextView title;

    public TileViewHolder(SheetTileAdapter adapter, View view) {
        super(view);
        this.icon = view.findViewById(R.id.tile_icon);
        this.title = view.findViewById(R.id.tile_title);
        view.setOnClickListener(v -> adapter.callbacks.onClick(this.item));
    }

    @Override
    public void bind(TileItem item) {
        this.icon.setImageResource(item.icon);
        this.title.setText(item.title);
        super.bind(item);
    }
}
