package app.coroutines;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import bitpit.launcher.R;
import bitpit.launcher.onboarding.value_explainer.ValueExplainerConfig;
import bitpit.launcher.ui.HomeActivity;

import java.util.List;
import java.util.Scanner;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** The value explainer's story, as the onboarding adds it under its tag; its scenes are the default ones in raw/value_explainer. */
public class ValueExplainerFragment extends StoryFragment {
    /** Set once the story has finished; the explainer is not shown again. */
    public static final String FINISHED = "bitpit.launcher.key.VALUE_EXPLAINER_FINISHED";

    @Override
    public View onCreateView(Context context) {
        try (Scanner json = new Scanner(context.getResources().openRawResource(R.raw.value_explainer)).useDelimiter("\\A")) {
            config = new ValueExplainerConfig((List<String>) Json.Default.decodeFromString((KSerializer) new ObjectProvider(12).compute(), json.next()));
        }
        return super.onCreateView(context);
    }

    /** The story has finished: it is stored as such, and the onboarding's finishing step (14) lets it go. */
    @Override
    public void finishStory() {
        super.finishStory();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(FINISHED, true).apply();
        new OnboardingStepLambda(((HomeActivity) activity).explainer, null, 14).invoke(null);
    }
}
