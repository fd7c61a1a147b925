package app.coroutines;

/** Gives results to the launcher's search. */
public interface SearchProvider {
}
