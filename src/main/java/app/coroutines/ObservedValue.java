package app.coroutines;

/** A changing value that is watched. */
public interface ObservedValue extends ValueSource {
}
