/*
 * A ClickableSpan that opens its LinkTarget's help article, using the clicked view's context when
 * the link is tapped.
 */
package app.coroutines;

import android.text.style.ClickableSpan;
import android.view.View;

/** A text link that opens its target's help article. */
public final class ClickableSpanFactory extends ClickableSpan {
    public final int kind;
    public final LinkTarget target;

    public ClickableSpanFactory(int kind, LinkTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View widget) {
        ButtonAction.openHelp(widget.getContext(), this.target.article);
    }
}
