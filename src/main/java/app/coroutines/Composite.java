package app.coroutines;

import kotlinx.serialization.encoding.CompositeEncoder;

/** Writes the elements of one structure (kotlinx's CompositeEncoder). */
public interface Composite extends CompositeEncoder {
}
