package app.coroutines;

/** Looks a string up by its key. */
public interface StringResolver {
    String invokeMethod(String key);
}
