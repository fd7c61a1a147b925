/*
 * Declares an empty marker interface with no methods in this package.
 */
package app.coroutines;

public interface ActionMarker {
}
