// Stand-in for androidx's Fragment: a part of an activity's screen, kept under a tag, with its own view.
package app.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import bitpit.launcher.ui.HomeActivity;

public class ScreenFragment {
    public Bundle arguments;
    public String tag;
    public Activity activity;
    public View view;

    /** The fragment's view, made when it is added; null for one without a view. */
    public View onCreateView(Context context) {
        return null;
    }

    /** Leaves the activity: the view plays the exit animation, then the fragment is removed. */
    public void setExitAnimation(int animation) {
        FragmentHost host = ((HomeActivity) activity).getFragmentHost();
        Runnable remove = () -> host.executeSingle(new FragmentHostTransaction(host).remove(this), true);
        if (view == null) {
            remove.run();
            return;
        }
        Animation exit = AnimationUtils.loadAnimation(activity, animation);
        view.startAnimation(exit);
        view.postDelayed(remove, exit.getDuration());
    }
}
