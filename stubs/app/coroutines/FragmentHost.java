// Stand-in for androidx's FragmentManager: an activity's fragments, their views shown in its content view.
package app.coroutines;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentHost {
    public final Activity activity;
    public final ArrayList<ScreenFragment> fragments = new ArrayList<>();

    public FragmentHost(Activity activity) {
        this.activity = activity;
    }

    /** The added fragment with this tag, or null. */
    public ScreenFragment findByTag(String tag) {
        for (ScreenFragment fragment : fragments) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs a transaction now: its fragments are removed, then the new ones added, with their views. */
    public void executeSingle(FragmentHostTransaction transaction, boolean allowStateLoss) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (ScreenFragment fragment : transaction.removed) {
            if (fragments.remove(fragment) && fragment.view != null) {
                // A view that still holds its (played) animation would stay drawn as a disappearing child.
                fragment.view.clearAnimation();
                content.removeView(fragment.view);
            }
        }
        for (ScreenFragment fragment : transaction.added) {
            fragments.add(fragment);
            fragment.activity = activity;
            fragment.view = fragment.onCreateView(activity);
            if (fragment.view != null) {
                content.addView(fragment.view);
            }
        }
    }
}
