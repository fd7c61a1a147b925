package app.coroutines;

/** A Google API: its name, the builder of its client and the key its client is found by. */
public final class Api {
    public final String name;
    public final ApiClientBuilder builder;
    public final ApiClientKey key;

    public Api(String name, ApiClientBuilder builder, ApiClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
