package app.coroutines;

/** The unit value under the name that Compose keys and Kotlin lambdas use. */
public final class UnitValue {
    public static final CompletedResult INSTANCE = CompletedResult.INSTANCE;

    private UnitValue() {
    }
}
