package app.coroutines;

/** Where the onboarding stands: whether its step should show, and the request that waits for it. */
public final class OnboardingState {
    public final boolean show;
    public Object pendingRequest;

    public OnboardingState(boolean show, Object pendingRequest) {
        this.show = show;
        this.pendingRequest = pendingRequest;
    }

    public boolean shouldShow() {
        return show;
    }
}
