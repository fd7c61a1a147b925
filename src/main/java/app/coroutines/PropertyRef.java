package app.coroutines;

import kotlin.reflect.KProperty;

/** A property that a delegate serves. */
public interface PropertyRef extends KProperty {
}
