package app.coroutines;

/** Times the onboarding from its first start. */
public class Timer extends OnboardingStartTime {
}
