package app.coroutines;

/** A request to the theme controller. */
public final class ThemeStoreRequest {
    public final ThemeController controller;

    public ThemeStoreRequest(ThemeController controller) {
        this.controller = controller;
    }
}
