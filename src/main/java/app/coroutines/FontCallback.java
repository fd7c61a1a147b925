package app.coroutines;

/** Hears when a font has loaded. */
public interface FontCallback {
}
