package app.coroutines;

/** The slots whose changed values are to be sent. */
public final class EventQueue {
    public Object[] items;
    public int size;

    public EventQueue() {
        items = new Object[4];
    }

    public void add(Object item) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
        items[size++] = item;
    }
}
