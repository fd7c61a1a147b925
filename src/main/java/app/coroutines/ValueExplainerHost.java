package app.coroutines;

/** An onboarding step's state, as its flow last gave it, and the updater that refreshes it. */
public class ValueExplainerHost {
    public final Updater host;
    public OnboardingState state;

    public ValueExplainerHost(Updater host) {
        this.host = host;
    }
}
