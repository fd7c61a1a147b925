package app.coroutines;

/** Compose's state factories; and the rectangle shape. */
public final class SnapshotStates {
    public static final ShapeValue rectangleShape = new ShapeValue(0);

    public static MutableStateValue mutableStateOf(Object value) {
        return new MutableStateValue(value);
    }

    /** A state computed from the states that the calculation reads, each time it is read. */
    public static StateValue derivedStateOf(Computation calculation) {
        return calculation::compute;
    }

    /** The flow's latest value, collected while this stays in the composition. */
    public static StateValue collectAsState(DistinctFlow flow, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerDefaults.Empty) {
            state = new MutableStateValue(flow.getValue());
            composer.updateRememberedValue(state);
        }
        Effects.launchedEffect(new CollectEffect(flow, (MutableStateValue) state), composer, flow);
        return (StateValue) state;
    }
}
