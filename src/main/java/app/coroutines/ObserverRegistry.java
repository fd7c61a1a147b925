package app.coroutines;

/** Keeps observers: add (or register) one, remove one. */
public interface ObserverRegistry {
    void addCategory(Object observer);

    void removeCategory(Object observer);

    default void register(Object observer) {
        addCategory(observer);
    }
}
