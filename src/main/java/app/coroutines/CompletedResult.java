package app.coroutines;

/**
 * The unit value: what a call that returns nothing returns. The given code reaches it under several
 * names; all of them are this one instance.
 */
public final class CompletedResult {
    public static final CompletedResult INSTANCE = new CompletedResult();
    public static final CompletedResult COMPLETED = INSTANCE;
    public static final CompletedResult SUSPENDED = INSTANCE;
    public static final CompletedResult completed = INSTANCE;
    public static final CompletedResult value = INSTANCE;

    private CompletedResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
