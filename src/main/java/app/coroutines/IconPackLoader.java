package app.coroutines;

/** Loads icon packs. */
public final class IconPackLoader {
}
