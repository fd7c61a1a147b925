/*
 * A dialog button's callback that opens a help article in a viewer when kind is 3; any other kind
 * does nothing, and both cases return the completed result.
 */
package app.coroutines;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bitpit.launcher.R;

/** A dialog button's action: kind 3 opens help article {@code article}. */
public final class ButtonAction implements ActionFunction {
    public final int kind;
    public final int article;
    public final Object target;

    public ButtonAction(int kind, int article, Object target) {
        this.kind = kind;
        this.article = article;
        this.target = target;
    }

    public static void openHelp(Context context, int article) {
        // The article number is formatted into the help URL string; NEW_TASK lets a context that
        // is not an activity start the viewer.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.help_article_url, article)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public Object invoke(Object builder) {
        // When kind is 3 the argument must be a DialogBuilder, or the cast throws.
        if (this.kind == 3) openHelp(((DialogBuilder) builder).context, this.article);
        return CompletedResult.INSTANCE;
    }
}
