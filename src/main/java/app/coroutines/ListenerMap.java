package app.coroutines;

import java.util.HashMap;
import java.util.List;

/** Listener lists by key. */
public final class ListenerMap extends HashMap<String, List> {
}
