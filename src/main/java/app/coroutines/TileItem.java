package app.coroutines;

import kotlin.jvm.functions.Function1;

/** One tile of a sheet: its layout, icon, title, switch state and the action it runs. */
public final class TileItem {
    public final int layout;
    public final int icon;
    public final CharSequence title;
    public final Function1 action;
    public boolean checked;

    public TileItem(int layout, int icon, CharSequence title, boolean checked, Function1 action) {
        this.layout = layout;
        this.icon = icon;
        this.title = title;
        this.checked = checked;
        this.action = action;
    }
}
