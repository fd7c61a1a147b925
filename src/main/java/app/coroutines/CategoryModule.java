package app.coroutines;

/** The categorization's version source, as the container binds it. */
public interface CategoryModule extends ObserverRegistry {
}
