package app.coroutines;

/** Turns the backend's temperatures (degrees Celsius) into degrees Fahrenheit. */
public final class TemperatureConverter {
    private TemperatureConverter() {
    }

    public static float convert(float celsius) {
        return celsius * 9f / 5f + 32f;
    }
}
