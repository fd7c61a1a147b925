package bitpit.launcher.categorization;

/** Loads the app categories again. */
public interface CategoryRefresher {
}
