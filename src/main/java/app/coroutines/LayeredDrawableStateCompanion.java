package app.coroutines;

/** LayeredDrawableState's companion. */
public final class LayeredDrawableStateCompanion {
}
