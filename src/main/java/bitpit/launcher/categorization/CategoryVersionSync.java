package bitpit.launcher.categorization;

import kotlinx.coroutines.CoroutineScope;

/** Keeps the app-category database at the version that the remote config names; its updates run in its scope. */
public final class CategoryVersionSync {
    public final CoroutineScope enabled;
    /** The version that the last update brought the database to (-1 before any). */
    public volatile int version = -1;

    public CategoryVersionSync(CoroutineScope scope) {
        this.enabled = scope;
    }
}
