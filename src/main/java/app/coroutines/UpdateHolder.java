package app.coroutines;

/** Shows the Android-version notices: subscribed to them through listener, with eventChannel true once it is. */
public final class UpdateHolder {
    public final ValueState eventChannel = new ValueState(Boolean.FALSE);
    public final VersionChecker listener;

    public UpdateHolder(VersionChecker listener) {
        this.listener = listener;
    }
}
