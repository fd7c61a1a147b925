package app.coroutines;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import bitpit.launcher.R;

/** Where the search suggestions for a query come from: the address of the setting, the query appended. */
public final class SuggestionSource {
    public static final String KEY = "bitpit.launcher.key.SUGGESTION_SOURCE";
    public final String url;

    public SuggestionSource(Context context, String query) {
        url = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY, context.getString(R.string.suggestion_source))
                + Uri.encode(query);
    }
}
