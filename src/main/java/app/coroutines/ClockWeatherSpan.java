package app.coroutines;

import bitpit.launcher.ui.HomeActivity;

/** The text appearance of the home screen's clock and weather line, from the home screen's theme. */
public final class ClockWeatherSpan extends android.text.style.TextAppearanceSpan {
    public ClockWeatherSpan(HomeActivity home) {
        super(home, android.R.style.TextAppearance_Large);
    }
}
