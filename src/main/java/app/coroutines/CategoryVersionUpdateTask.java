/*
 * A suspend step that writes its version into the given CategoryVersionSync when invoked, then
 * finishes at once with the unit value and never suspends.
 */
package app.coroutines;

import bitpit.launcher.categorization.CategoryVersionSync;

/** Brings an observer's app-category database to a new version. */
public final class CategoryVersionUpdateTask implements SuspendFunction {
    public final CategoryVersionSync sync;
    public final int version;

    public CategoryVersionUpdateTask(CategoryVersionSync sync, int version, ResumableContinuation completion, int arity) {
        this.sync = sync;
        this.version = version;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Overwrites whatever version sync held before; the scope and continuation arguments are
        // not read.
        sync.version = version;
        return CompletedResult.INSTANCE;
    }
}
