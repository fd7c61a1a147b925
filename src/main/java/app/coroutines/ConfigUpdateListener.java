package app.coroutines;

/** Told when the remote config has new values. */
public interface ConfigUpdateListener {
    void onConfigUpdated();
}
