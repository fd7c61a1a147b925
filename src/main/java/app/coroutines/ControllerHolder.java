package app.coroutines;

/** Holds a controller that is turned off on demand. */
public class ControllerHolder {
    public final Controller controller;

    public ControllerHolder(Controller controller) {
        this.controller = controller;
    }
}
