package app.coroutines;

import java.util.concurrent.CopyOnWriteArrayList;

/** The registered window layout listeners. */
public final class ListenerRegistry {
    public final CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();
}
