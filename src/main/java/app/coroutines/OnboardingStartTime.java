package app.coroutines;

/** When an onboarding step started (elapsed realtime), null while it is not under way. */
public class OnboardingStartTime {
    public Long startTime;
}
