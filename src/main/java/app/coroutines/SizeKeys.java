package app.coroutines;

/** The largest bitmap that a decode makes. */
public final class SizeKeys {
    public static final ColorSpaceKey MAX_SIZE = new ColorSpaceKey(new TargetSize(4096, 4096));

    private SizeKeys() {
    }
}
