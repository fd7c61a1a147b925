package app.coroutines;

/** Lays out the home screen's grid. */
public interface GridLayout {
}
