package app.coroutines;

/** The search integration of the launcher's search bar. */
public interface SearchIntegration {
}
