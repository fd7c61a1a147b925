package app.coroutines;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bitpit.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * Merged callbacks picked by kind: 0 the essential-analytics row (opens its help article), 18 the
 * shortcut preview (its icon and label), 26 the definition that hands out the captured scope.
 */
public final class ProceedCallback implements ActionFunction, Function2<Object, Object, Object> {
    public final int kind;
    public final Object value;

    public ProceedCallback(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind == 0) ButtonAction.openHelp(((DialogBuilder) argument).context, 4);
        if (this.kind == 18) {
            View view = (View) argument;
            ShortcutEntry item = (ShortcutEntry) this.value;
            ((ImageView) view.findViewById(R.id.preview_icon)).setImageDrawable(item.icon(view.getContext(), true));
            ((TextView) view.findViewById(R.id.preview_label)).setText(item.label);
        }
        return CompletedResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.value;
    }
}
