package app.coroutines;

/** Hosts the home screen's app widgets. */
public interface AppWidgetHost {
}
