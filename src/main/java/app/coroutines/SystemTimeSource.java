/*
 * Gives the current local date-time from the system clock's default zone.
 */
package app.coroutines;

import java.time.LocalDateTime;

/** The device's local time. */
public final class SystemTimeSource implements TimeSource {
    public LocalDateTime now() {
        return LocalDateTime.now();
    }
}
