package app.coroutines;

/** The state that a constraint tracker reports. */
public enum TrackerState {
    NONE
}
