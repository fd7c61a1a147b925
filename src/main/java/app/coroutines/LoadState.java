package app.coroutines;

/** Where the loading of the home screen's content stands. */
public final class LoadState {
    public static final int LOADING = 0;
    public static final int FAILED = 1;
    public final int status;

    public LoadState(int status) {
        this.status = status;
    }
}
