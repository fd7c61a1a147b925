package app.coroutines;

/** The Sesame search integration's settings: whether it is on, and its state, which the settings screen observes. */
public class IntegrationController {
    public static final int STATE_OFF = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_ON = 2;
    public final IntegrationSettings settings;
    public final SearchIntegrationImpl integration;
    public final StateObserver stateObserver = new StateObserver();
    public Integer state = STATE_OFF;

    public IntegrationController(IntegrationSettings settings, SearchIntegrationImpl integration) {
        this.settings = settings;
        this.integration = integration;
    }

    public void setEnabled(boolean enabled) {
        integration.enabled = enabled;
    }

    /** Off, waiting for the Sesame app, or on. */
    public void refresh() {
        state = !integration.isEnabled() ? STATE_OFF : integration.isAvailable() ? STATE_ON : STATE_WAITING;
    }

    public Object getState() {
        return state;
    }

    /** The state as the settings screen observes it. */
    public static final class StateObserver extends MutableStateValue {
        public StateObserver() {
            super(null);
        }

        public void notifyState(Object state) {
            setValue(state);
        }
    }
}
