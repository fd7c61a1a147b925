package app.coroutines;

/** The app categories kept on the device. */
public final class CategoryCache implements CategorySync {
}
