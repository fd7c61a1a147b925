package app.coroutines;

import java.util.Collection;
import java.util.LinkedHashSet;

/** The requests that wait for their end. */
public class RequestQueue {
    public final Collection<Object> pending = new LinkedHashSet<>();
}
