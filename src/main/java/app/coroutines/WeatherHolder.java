/*
 * Carries the place source that weather lookups use, fixed at construction.
 */
package app.coroutines;

/** The weather's place lookup. */
public final class WeatherHolder {
    public final WeatherSource locationSource;

    public WeatherHolder(WeatherSource locationSource) {
        this.locationSource = locationSource;
    }
}
