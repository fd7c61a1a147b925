package app.coroutines;

/** A binding of the container's app module. */
public final class ActivityMarker {
}
