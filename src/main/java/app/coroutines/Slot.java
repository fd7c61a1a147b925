package app.coroutines;

/** An entry of an event queue: the consumer that the entry's values go to, and the values that wait for it. */
public class Slot {
    public final ActionFunction consumer;
    public final Node node = new Node();

    public Slot(ActionFunction consumer) {
        this.consumer = consumer;
    }
}
