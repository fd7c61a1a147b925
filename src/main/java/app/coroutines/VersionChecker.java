/*
 * Groups update holders by version notice, creating a notice's list on its first registration.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/** Keeps the holders subscribed to each Android-version notice. */
public final class VersionChecker {
    public final EnumMap<VersionEvent, List<UpdateHolder>> subscribers = new EnumMap<>(VersionEvent.class);

    /**
     * Synchronized so that concurrent registrations share one list; a holder registered twice is
     * kept twice.
     */
    public synchronized void register(VersionEvent event, UpdateHolder holder) {
        subscribers.computeIfAbsent(event, key -> new ArrayList<>()).add(holder);
    }
}
