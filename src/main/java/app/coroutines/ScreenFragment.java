// Stand-in for androidx's Fragment: a part of an activity's screen, kept under a tag, with its own view.
package app.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ScreenFragment {
    public Bundle arguments;
    public String tag;
    public Activity activity;
    public View view;

    /** The fragment's view, made when it is added; null for one without a view. */
    public View onCreateView(Context context) {
        return null;
    }
}
