package app.coroutines;

import java.util.LinkedHashSet;
import java.util.Set;

/** Runs requests; its callbacks keep those under way until they finish. */
public class Dispatcher {
    public final Callbacks callbacks = new Callbacks();

    public static class Callbacks {
        public final Set<Object> active = new LinkedHashSet<>();

        public void finish(PendingRequest request) {
            active.remove(request);
        }
    }
}
