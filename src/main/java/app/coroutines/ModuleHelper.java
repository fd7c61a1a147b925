package app.coroutines;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** Offset steps of a format builder: the hours, the minutes of the hour. */
public final class ModuleHelper {
    private ModuleHelper() {
    }

    public static void addFirst(DateTimeFormatBuilder.WithUtcOffset builder) {
        builder.offsetHours(Padding.ZERO);
    }

    public static void addAll(DateTimeFormatBuilder.WithUtcOffset builder) {
        builder.offsetMinutesOfHour(Padding.ZERO);
    }
}
