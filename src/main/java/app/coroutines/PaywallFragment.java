/*
 * Builds the paywall view in code: a single TextView that shows the Launcher Pro string on an
 * opaque white background.
 */
package app.coroutines;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import bitpit.launcher.R;

/** The onboarding's paywall: names Launcher Pro. */
public class PaywallFragment extends ScreenFragment {
    @Override
    public View onCreateView(Context context) {
        TextView text = new TextView(context);
        text.setText(R.string.launcher_pro);
        text.setBackgroundColor(0xFFFFFFFF);
        return text;
    }
}
