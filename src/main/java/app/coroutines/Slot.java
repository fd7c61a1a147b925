package app.coroutines;

/** An entry of an event queue: the consumer that the entry's values go to. */
public class Slot {
    public final ActionFunction consumer;

    public Slot(ActionFunction consumer) {
        this.consumer = consumer;
    }
}
