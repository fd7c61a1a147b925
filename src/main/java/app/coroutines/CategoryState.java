package app.coroutines;

/** A Lottie animation's state: its composition, progress, iteration, whether it plays, and its start time. */
public final class CategoryState {
    public final MutableStateValue value = new MutableStateValue(null);
    public final MutableStateValue amount = new MutableStateValue(0f);
    public final MutableStateValue status = new MutableStateValue(1);
    public final MutableStateValue isLoading = new MutableStateValue(false);
    public final MutableStateValue startTime = new MutableStateValue(Long.MIN_VALUE);

    public void setAmount(float progress) {
        amount.setValue(progress);
    }

    public void setStatus(int iteration) {
        status.setValue(iteration);
    }
}
