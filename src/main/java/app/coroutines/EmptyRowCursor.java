/*
 * A cursor with no rows. next() returns false on its first call, so a caller that reads fields
 * only after next() succeeds never reaches the getters, which throw NoSuchElementException.
 */
package app.coroutines;

import java.util.NoSuchElementException;

/** A cursor with no rows. */
public final class EmptyRowCursor implements RowCursor {
    public final int kind;

    public EmptyRowCursor(int kind) {
        this.kind = kind;
    }

    public long getLastUpdatedDate() {
        throw new NoSuchElementException();
    }

    public long getVersionCode() {
        throw new NoSuchElementException();
    }

    public boolean next() {
        return false;
    }
}
