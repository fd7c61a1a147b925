package app.coroutines;

/** Answers icon requests from its store. */
public class IconRequestHandler {
    public final IconStore store;

    public IconRequestHandler(IconStore store) {
        this.store = store;
    }
}
