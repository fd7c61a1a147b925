package app.coroutines;

/** Whether it is night at the last known location, and until when that holds. */
public final class LocationState {
}
