package app.coroutines;

/** States that the screens watch. */
public final class ObservableValues {
    private ObservableValues() {
    }

    public static MutableStateValue of(Object value) {
        return SnapshotStates.mutableStateOf(value);
    }
}
