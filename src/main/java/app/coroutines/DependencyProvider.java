package app.coroutines;

/** Provides one instance that was made beforehand. */
public final class DependencyProvider implements InstanceFactory {
    public final Object instance;

    public DependencyProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
