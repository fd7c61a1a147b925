/*
 * Declares an empty final class with no fields or methods.
 */
package app.coroutines;

public final class EmptyMarker {
}
