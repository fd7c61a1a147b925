package app.coroutines;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class LaunchOptions {
    /** The launched activity scales up from the view. */
    public static Bundle makeBundle(View view, Context context) {
        return ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
