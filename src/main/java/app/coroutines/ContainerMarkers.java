package app.coroutines;

/** Markers that sparse containers put in place of removed values. */
public final class ContainerMarkers {
    public static final Object DELETED = new Object();
}
