package app.coroutines;

/** The notices about the device's Android version. */
public enum VersionEvent {
    ANDROID_VERSION_UPDATES_STOPPED, ANDROID_VERSION_UNSUPPORTED
}
