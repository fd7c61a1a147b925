package bitpit.launcher.categorization;

/** Runs the categorization's background work. */
public final class CategoryWorker {
}
