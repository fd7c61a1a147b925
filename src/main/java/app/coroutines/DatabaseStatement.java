package app.coroutines;

/** A prepared statement: each step runs it or moves to its next row; close releases it. */
public interface DatabaseStatement {
    boolean step();

    void close();
}
