package app.coroutines;

/** The Sesame set-up screen: it takes the integration's state and closes when the set-up is done. */
public class IntegrationStateListener extends BaseActivity {
    public Object state;

    public void applyState(Object state) {
        this.state = state;
    }
}
