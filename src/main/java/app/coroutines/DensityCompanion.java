package app.coroutines;

/** LayeredDrawable's companion; the density rule itself is written out where it is read. */
public final class DensityCompanion {
}
