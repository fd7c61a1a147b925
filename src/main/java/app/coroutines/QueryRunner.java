package app.coroutines;

/** Runs a query block on a database and waits for its result. */
public final class QueryRunner {

    public static Object runBlocking(AppDatabaseBase database, boolean readOnly, boolean inTransaction, ActionFunction block) {
        return DatabaseTransactions.runInTransaction(database, readOnly, inTransaction, block);
    }
}
