package app.coroutines;

import android.content.Context;
import android.graphics.drawable.Drawable;

import bitpit.launcher.R;

/** Makes the icon of a search suggestion. */
public final class SuggestionIconFactory {
    public static Drawable create(Context context) {
        return context.getDrawable(R.drawable.ic_search_suggestion);
    }
}
