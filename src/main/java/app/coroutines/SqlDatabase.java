package app.coroutines;

/** A database that runs a statement with no result. */
public interface SqlDatabase {
    void execSql(String sql);
}
