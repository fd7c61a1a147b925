package bitpit.launcher.icon.icon_pack.anycons;

import android.content.Context;
import android.view.ContextThemeWrapper;

import bitpit.launcher.R;

/** The stroke widths of Anycons icons: each a theme that sets the width the icons' strokes take. */
public enum AnyconsStrokeWidth {
    W10(R.style.AnyconsStroke_W10);

    public final int theme;

    AnyconsStrokeWidth(int theme) {
        this.theme = theme;
    }

    public Context getStrokeContext(Context context) {
        return new ContextThemeWrapper(context, theme);
    }
}
