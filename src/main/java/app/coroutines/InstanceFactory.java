package app.coroutines;

/** Provides an instance. */
public interface InstanceFactory {
    Object get();
}
