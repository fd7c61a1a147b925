package app.coroutines;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.Padding;

/** Date steps of a format builder: the year, the month's number. */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    public static void start(DateTimeFormatBuilder.WithDate builder) {
        builder.year(Padding.ZERO);
    }

    public static void init(DateTimeFormatBuilder.WithDate builder) {
        builder.monthNumber(Padding.ZERO);
    }
}
