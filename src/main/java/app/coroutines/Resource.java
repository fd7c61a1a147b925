package app.coroutines;

/** A holder of handles and buffers. */
public interface Resource {
}
