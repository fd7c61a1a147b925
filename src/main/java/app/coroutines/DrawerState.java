package app.coroutines;

/** The app drawer's state. */
public final class DrawerState {
}
