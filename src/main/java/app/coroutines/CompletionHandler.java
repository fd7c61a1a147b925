package app.coroutines;

/** The endpoint that completes a call: its path under the service's address. */
public final class CompletionHandler {
    public final String path;

    public CompletionHandler(String path) {
        this.path = path;
    }
}
