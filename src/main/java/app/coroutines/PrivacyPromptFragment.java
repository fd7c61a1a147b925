/*
 * Builds a plain vertical screen with a message and two buttons. Either button saves the analytics
 * choice, removes this fragment through the home activity's fragment host and then shows the
 * onboarding.
 */
package app.coroutines;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

/** The onboarding's privacy prompt: asks for the analytics choice, saves it and leaves; the onboarding goes on. */
public class PrivacyPromptFragment extends ScreenFragment {

    @Override
    public View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Fully opaque white (alpha FF), so nothing behind the layout shows through.
        layout.setBackgroundColor(0xFFFFFFFF);
        TextView message = new TextView(context);
        message.setText(R.string.privacy_prompt_message);
        layout.addView(message);
        layout.addView(button(context, R.string.privacy_prompt_allow, true));
        layout.addView(button(context, R.string.privacy_prompt_deny, false));
        return layout;
    }

    /**
     * Allow passes true and deny passes false; the same flag fills both fields of the saved
     * analytics preferences.
     */
    private Button button(Context context, int text, boolean allowed) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            new OnboardingAnalyticsPreferences(allowed, allowed).save(PreferenceManager.getDefaultSharedPreferences(context));
            // Casts activity to HomeActivity, so the fragment must be hosted there or the click
            // throws ClassCastException.
            FragmentHost host = ((bitpit.launcher.ui.HomeActivity) activity).getFragmentHost();
            // The removal is queued before showOnboarding is called, so the prompt is taken out
            // before the onboarding appears.
            host.executeSingle(new FragmentHostTransaction(host).remove(this), false);
            ((bitpit.launcher.ui.HomeActivity) activity).showOnboarding();
        });
        return button;
    }
}
