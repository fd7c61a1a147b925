package app.coroutines;

/** Tells its observers when the version of the app-category database changes. */
public interface CategoryVersionSource extends CategoryModule {
}
