package app.coroutines;

/** The value explainer's story, as the onboarding adds it under its tag. */
public class ValueExplainerFragment extends StoryFragment {
}
