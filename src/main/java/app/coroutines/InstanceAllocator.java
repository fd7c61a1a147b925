package app.coroutines;

/** Makes an instance of a class without running its constructor. */
public abstract class InstanceAllocator {
    public abstract Object newInstance(Class clazz);
}
