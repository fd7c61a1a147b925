package app.coroutines;

/** Builds the client of an API, by kind (6: the sign-in client). */
public final class ApiClientBuilder {
    public final int kind;

    public ApiClientBuilder(int kind) {
        this.kind = kind;
    }
}
