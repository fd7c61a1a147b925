package app.coroutines;

/** Column lookups on a query. */
public final class CursorUtils {

    /** The index of the named column in the query's result, or -1. */
    public static int getColumnIndex(QueryCursor query, String name) {
        return query.cursor().getColumnIndex(name);
    }
}
