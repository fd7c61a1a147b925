/*
 * Packs three cleanup coroutine bodies into one class, picked by label. Label 0 prunes old rows
 * from several database tables and returns a Boolean for success, and 1 runs a cover cleanup and
 * returns its List. Label 2, the default branch, has a SqlHandle process its cache table against
 * the same timestamp. invoke always builds a fresh instance through create and runs invokeSuspend
 * on it with CompletedResult.INSTANCE, so the object a caller holds serves as a template carrying
 * label, nowMillis and the captured owner.
 */
package app.coroutines;

import android.database.SQLException;

import bitpit.launcher.savesystem.Database;

import java.util.List;

public final class CacheCleanupTask extends ResumableBase implements SuspendFunction {
    /**
     * Selects the branch in invoke, invokeSuspend and create; it is fixed at construction, so
     * every copy made by create behaves the same way.
     */
    public final int label;
    public Object capturedOwner;
    /**
     * Reference time in milliseconds from which every age cutoff is subtracted.
     */
    public final long nowMillis;

    /**
     * capturedOwner must match label: a DatabaseHolder for 0 and a ProviderState for 1, because
     * create and invokeSuspend cast it that way.
     */
    public CacheCleanupTask(int label, long nowMillis, ResumableContinuation uCont, Object capturedOwner) {
        super(2, uCont);
        this.label = label;
        this.capturedOwner = capturedOwner;
        this.nowMillis = nowMillis;
    }

    /**
     * Builds the label-2 template; capturedOwner stays null here and is only filled in on the copy
     * that create makes.
     */
    public CacheCleanupTask(long nowMillis, ResumableContinuation uCont) {
        super(2, uCont);
        this.label = 2;
        this.nowMillis = nowMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                return ((CacheCleanupTask) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(CompletedResult.INSTANCE);
            case 1:
                return ((CacheCleanupTask) create((ResumableContinuation) obj2, (CoroutineScope) obj)).invokeSuspend(CompletedResult.INSTANCE);
            default:
                // For label 2 the value from invokeSuspend is discarded and CompletedResult is
                // returned instead.
                CacheCleanupTask taskCreate = (CacheCleanupTask) create((ResumableContinuation) obj2, (CacheCleanupState) obj);
                CompletedResult completedResult = CompletedResult.INSTANCE;
                taskCreate.invokeSuspend(completedResult);
                return completedResult;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean success;
        switch (this.label) {
            case 0:
                ResultThrower.throwOnFailure(result);
                Database db = ((DatabaseHolder) this.capturedOwner).database;
                // Each purge runs in its own transaction; an SQLException from any of them is
                // reported and turns the result into false rather than being thrown to the caller.
                try {
                    // Cutoffs are 365, 90 and 457 days before now
                    long yearAgo = this.nowMillis - 31536000000L;
                    DatabaseTransactions.runInTransaction(db.images().table, false, true, new DeleteOlderThan(13, yearAgo));
                    CoverDao covers = db.covers();
                    DatabaseTransactions.runInTransaction(covers.table, false, true, new DeleteOlderThanWithOwner(covers, this.nowMillis - 7776000000L));
                    // Computed once so notes, cache and thumbnails are all pruned against the same
                    // instant.
                    long staleCutoff = this.nowMillis - 39484800000L;
                    DatabaseTransactions.runInTransaction(db.notes().table, false, true, new DeleteOlderThan(0, staleCutoff));
                    DatabaseTransactions.runInTransaction(db.cache().table, false, true, new DeleteOlderThan(9, staleCutoff));
                    DatabaseTransactions.runInTransaction(db.thumbnails().table, false, true, new DeleteOlderThan(2, staleCutoff));
                    // Runs as a separate transaction on the thumbnails table, after the age-based
                    // purge of that table.
                    DatabaseTransactions.runInTransaction(db.thumbnails().table, false, true, new LauncherActionDispatcher(2));
                    success = true;
                } catch (SQLException e) {
                    ErrorReporter.report(e);
                    success = false;
                }
                return Boolean.valueOf(success);
            case 1:
                ResultThrower.throwOnFailure(result);
                CoverDao covers = ((ProviderState) this.capturedOwner).provider.covers();
                // Unlike the label-0 cover purge, this passes true as the second transaction flag
                // and returns the List that the transaction body produces.
                return (List) DatabaseTransactions.runInTransaction(covers.table, true, true, new DeleteOlderThanWithOwner(this.nowMillis, covers));
            default:
                ResultThrower.throwOnFailure(result);
                SqlHandle sqlHandle = ((CacheCleanupState) this.capturedOwner).handle;
                sqlHandle.notes(sqlHandle.cacheTable, this.nowMillis, 1);
                return CompletedResult.INSTANCE;
        }
    }

    @Override
    public final ResumableContinuation create(ResumableContinuation uCont, Object obj) {
        switch (this.label) {
            case 0:
                return new CacheCleanupTask(0, this.nowMillis, uCont, (DatabaseHolder) this.capturedOwner);
            case 1:
                return new CacheCleanupTask(1, this.nowMillis, uCont, (ProviderState) this.capturedOwner);
            default:
                // Here the owner comes from invoke's first argument, whereas labels 0 and 1 copy
                // the captured owner and ignore obj.
                CacheCleanupTask taskCreate = new CacheCleanupTask(this.nowMillis, uCont);
                taskCreate.capturedOwner = obj;
                return taskCreate;
        }
    }
}
