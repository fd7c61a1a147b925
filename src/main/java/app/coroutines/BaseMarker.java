/*
 * Empty abstract base type; subclasses inherit nothing beyond Object.
 */
package app.coroutines;

public abstract class BaseMarker {}
