/*
 * Fills a shortcut preview view: it finds the icon and label views by id, loads the preview's
 * drawable through the view's own context and sets the label text.
 */
package app.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitpit.launcher.R;

/** Binds a shortcut preview view (dialog_content_shortcut_preview): its icon and its label. */
public final class TileClickAction implements ActionFunction {
    public final int kind;
    public final ShortcutPreview preview;
    public final CharSequence label;

    public TileClickAction(int kind, ShortcutPreview preview, CharSequence label) {
        this.kind = kind;
        this.preview = preview;
        this.label = label;
    }

    @Override
    public Object invoke(Object argument) {
        // The argument must be the inflated preview View, or this cast throws a
        // ClassCastException.
        View view = (View) argument;
        ((ImageView) view.findViewById(R.id.preview_icon)).setImageDrawable(preview.load(view.getContext()));
        ((TextView) view.findViewById(R.id.preview_label)).setText(label);
        return CompletedResult.INSTANCE;
    }
}
