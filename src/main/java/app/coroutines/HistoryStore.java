package app.coroutines;

/** The search history. */
public final class HistoryStore implements SearchProvider {
}
