package app.coroutines;

/** What follows a pin request: kind 3 fails when the system refused it. */
public final class SuspendCallback implements ActionFunction {
    public final int kind;

    public SuspendCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object accepted) {
        if (!(Boolean) accepted) {
            throw new IllegalStateException("The shortcut could not be pinned");
        }
        return CompletedResult.INSTANCE;
    }
}
