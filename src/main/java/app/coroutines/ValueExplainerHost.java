package app.coroutines;

/** An onboarding step's state, as its flow last gave it, the updater that refreshes it, and its callback. */
public class ValueExplainerHost {
    public final Updater host;
    public OnboardingState state;
    /** Told when the step ends; cleared once it has. */
    public Object callback;

    public ValueExplainerHost(Updater host) {
        this.host = host;
    }
}
