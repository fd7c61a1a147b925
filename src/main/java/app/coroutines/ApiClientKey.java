package app.coroutines;

/** The key that an API's client is found by, by kind (21: the sign-in client). */
public final class ApiClientKey {
    public final int kind;

    public ApiClientKey(int kind) {
        this.kind = kind;
    }
}
