package app.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose view type is the item's layout: it inflates the layout and lets the subclass pick the holder. */
public abstract class ViewHolderAdapter extends RecyclerView.Adapter<TileHolder> implements Observer {
    public final Class<?> itemClass;
    public final List<TileItem> items = new ArrayList<>();

    public ViewHolderAdapter(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    public abstract TileHolder createViewHolder(View view, int viewType);

    /** Runs the callback on the divider's view at each bind. */
    public final void setupDivider(DividerViewHolder holder, View view, HolderCallback callback) {
        holder.onBind = callback;
    }

    /** Takes a new list of items; the list shows them from its next layout. */
    @Override
    public void onChanged(Object list) {
        items.clear();
        items.addAll((List<TileItem>) list);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).layout;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        holder.bind(this.items.get(position));
    }
}
