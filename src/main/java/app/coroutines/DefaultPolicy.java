package app.coroutines;

/** The policy used when no other is chosen. */
public final class DefaultPolicy implements Policy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();
}
