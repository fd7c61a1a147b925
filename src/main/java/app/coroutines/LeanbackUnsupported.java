package app.coroutines;

/** The device is not a TV. */
public final class LeanbackUnsupported {
    public static final LeanbackUnsupported INSTANCE = new LeanbackUnsupported();
}
