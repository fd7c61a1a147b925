package app.coroutines;

import kotlin.NoWhenBranchMatchedException;

/** Marks a branch that no value reaches; reaching it throws. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }
}
