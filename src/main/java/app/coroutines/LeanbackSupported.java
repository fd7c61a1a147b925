package app.coroutines;

/** The device is a TV (it has the leanback feature). */
public final class LeanbackSupported {
    public static final LeanbackSupported INSTANCE = new LeanbackSupported();
}
