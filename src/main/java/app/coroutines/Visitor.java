package app.coroutines;

/** Applies changes to a node tree: down and up move the current node, whose children change. */
public interface Visitor {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object instance);

    void insertBottomUp(int index, Object instance);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void reuseCurrent();

    void onEndChanges();
}
