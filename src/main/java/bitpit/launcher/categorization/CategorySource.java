package bitpit.launcher.categorization;

/** Where the categorization gets the apps' categories. */
public final class CategorySource implements CategoryRefresher {
}
