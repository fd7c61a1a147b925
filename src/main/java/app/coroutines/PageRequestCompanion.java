/*
 * A static factory that wraps a key and a body in a PageRequest.
 */
package app.coroutines;

/** Makes page requests. */
public final class PageRequestCompanion {
    public static PageRequest of(String key, PageSpec body) {
        return new PageRequest(key, body);
    }
}
