package app.coroutines;

/** Room's blocking database call: the block runs on a connection of the database while the caller waits. */
public final class DatabaseQuery {
    private DatabaseQuery() {
    }

    public static Object perform(DatabaseHandle database, boolean readOnly, boolean inTransaction, ActionFunction block) {
        TaskFunction body = (scope, completion) -> DatabaseTransactions.runInTransaction((AppDatabaseBase) database, readOnly, inTransaction, block);
        return new LauncherBackgroundTask(body, null, 2).invoke(BlockingDispatcher.SCOPE, null);
    }
}
