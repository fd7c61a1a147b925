/*
 * Reads rows one by one, exposing version and update dates, with a shared empty instance.
 */
package app.coroutines;

public interface RowCursor {
    EmptyRowCursor EMPTY = new EmptyRowCursor(9);

    long getLastUpdatedDate();

    long getVersionCode();

    boolean next();
}
