package app.coroutines;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** A sheet row's holder: binds a tile, then runs the row's own bind callback (if any) on its view. */
public abstract class TileHolder extends RecyclerView.ViewHolder {
    public TileItem item;
    public Function1 onBind;

    public TileHolder(View itemView) {
        super(itemView);
    }

    public void bind(TileItem item) {
        this.item = item;
        if (this.onBind != null) this.onBind.invoke(this.itemView);
    }
}
