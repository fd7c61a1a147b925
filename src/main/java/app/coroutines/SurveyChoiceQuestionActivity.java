package app.coroutines;

import java.util.Arrays;
import java.util.List;

/** The survey of how the launcher was discovered: the keys of its choices, in the order they show. */
public final class SurveyChoiceQuestionActivity {
    public static final List<String> items = Arrays.asList("PersonalRecommendation", "Advertisement", "GooglePlayStore",
            "SocialMedia", "TechNews", "IDoNotRemember");
}
