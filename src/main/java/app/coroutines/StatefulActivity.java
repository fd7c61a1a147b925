package app.coroutines;

import android.app.Activity;

/** An activity whose screen shows its view state. */
public class StatefulActivity extends Activity {
    private final ThemesViewState viewState = new ThemesViewState();

    public ThemesViewState getViewState() {
        return viewState;
    }
}
