package app.coroutines;

/** HomeActivity's companion object. */
public final class HomeCompanion {
}
