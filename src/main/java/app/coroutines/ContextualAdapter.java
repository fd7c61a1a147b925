package app.coroutines;

import android.content.Context;
import android.widget.ArrayAdapter;

/** A popup's list of texts; kind 1 lists them one a line. */
public final class ContextualAdapter extends ArrayAdapter<CharSequence> {
    public final int kind;

    public ContextualAdapter(Context context, int kind) {
        super(context, android.R.layout.simple_list_item_1);
        this.kind = kind;
    }
}
