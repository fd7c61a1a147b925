package app.coroutines;

/** The slots whose changed values are to be sent. */
public final class EventQueue {
    public Object[] items;
    public int size;

    public EventQueue() {
        items = new Object[4];
    }
}
