package app.coroutines;

/** The analog clock view's companion object. */
public final class AnalogClockViewCompanion {
}
