package app.coroutines;

/** Where the weather's places come from. */
public interface WeatherSource {
}
