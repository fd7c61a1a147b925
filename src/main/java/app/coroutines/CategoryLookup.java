package app.coroutines;

/** What notification rows are written with. */
public interface CategoryLookup {
}
