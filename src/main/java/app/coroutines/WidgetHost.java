package app.coroutines;

/** The home screen's widgets. */
public final class WidgetHost {
}
