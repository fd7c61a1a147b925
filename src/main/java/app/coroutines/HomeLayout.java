package app.coroutines;

/** The home screen's layout. */
public final class HomeLayout {
}
