package app.coroutines;

/** An activity whose screen shows its view state. */
public class StatefulActivity extends BaseActivity {
    private final ThemesViewState viewState = new ThemesViewState();

    public ThemesViewState getViewState() {
        return viewState;
    }
}
