/*
 * Maps each notification category between two forms: the category string that Android
 * notifications carry and an int for storage. getAsInt gives the stored number explicitly, so
 * stored values do not depend on ordinal, although each one here equals its ordinal (NONE 0 up to
 * WORKOUT 20).
 */
package bitpit.launcher.notification;

import java.util.Arrays;
import java.util.List;

/** A notification's category: Android's name for it and the number that the database stores. */
public enum NotificationCategory {
    /**
     * Strings such as "msg", "err" and "sys" must match Android's category constants letter for
     * letter.
     */
    NONE("", 0), CALL("call", 1), MESSAGE("msg", 2), EMAIL("email", 3), EVENT("event", 4), PROMO("promo", 5),
    ALARM("alarm", 6), PROGRESS("progress", 7), SOCIAL("social", 8), ERROR("err", 9), TRANSPORT("transport", 10),
    SYSTEM("sys", 11), SERVICE("service", 12), REMINDER("reminder", 13), RECOMMENDATION("recommendation", 14),
    STATUS("status", 15), NAVIGATION("navigation", 16), STOPWATCH("stopwatch", 17), LOCATION_SHARING("location_sharing", 18),
    MISSED_CALL("missed_call", 19), WORKOUT("workout", 20);

    private final String asString;
    private final int asInt;

    NotificationCategory(String asString, int asInt) {
        this.asString = asString;
        this.asInt = asInt;
    }

    public String getAsString() {
        return asString;
    }

    public int getAsInt() {
        return asInt;
    }

    /**
     * Wraps a fresh values() array on each call; the list has a fixed size, so add or remove on it
     * throws UnsupportedOperationException.
     */
    public static List<NotificationCategory> getEntries() {
        return Arrays.asList(values());
    }
}
