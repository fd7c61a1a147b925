/*
 * Single-method predicate: apply tells whether an item passes.
 */
package app.coroutines;

public interface ItemFilter {
    boolean apply(Object item);
}
