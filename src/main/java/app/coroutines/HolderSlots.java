package app.coroutines;

/** The owner of the changelog's controller; slots are its delegated properties. */
public class HolderSlots implements Holder {
    public static final Slot[] slots = {new Slot(null)};
    public final Controller controller = new Controller();

    /** Shows the changelog once attached: to the target given, or to its own where null. */
    public static class Controller {
        public boolean attached;
        public Object target;

        public void attach(Object target) {
            this.target = target;
            attached = true;
        }
    }
}

/** Something that owns properties. */
interface Holder {
}
