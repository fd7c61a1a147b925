package app.coroutines;

/** How a screen shows its content. */
public enum DisplayMode {
    NONE
}
