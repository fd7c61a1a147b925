package app.coroutines;

/** Writes objects of one class, field by field. */
public interface DefaultValueEncoder extends ValueEncoder {
}
