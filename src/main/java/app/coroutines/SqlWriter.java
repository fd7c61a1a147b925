package app.coroutines;

/** A database that runs a statement with no result. */
public interface SqlWriter {
    void execute(String sql);
}
