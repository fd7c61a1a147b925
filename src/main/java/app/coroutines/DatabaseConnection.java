package app.coroutines;

/** A connection that prepares statements (CursorSource is the one the database hands to a block). */
public interface DatabaseConnection {
    DatabaseStatement prepare(String sql);
}
