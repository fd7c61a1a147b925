package app.coroutines;

import android.app.Activity;

/** The Sesame set-up screen: it takes the integration's state and closes when the set-up is done. */
public class IntegrationStateListener extends Activity {
    public Object state;

    public void applyState(Object state) {
        this.state = state;
    }
}
