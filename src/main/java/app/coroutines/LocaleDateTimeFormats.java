/*
 * Builds formatters once, at construction, for the device's first locale from Android's
 * best-pattern skeletons. The time skeleton is chosen by the device's 24-hour setting. Later
 * changes to locale or setting are not picked up.
 */
package app.coroutines;

import android.content.Context;
import android.text.format.DateFormat;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The locale's time and date formats, in 12 or 24 hours as the device is set. */
public final class LocaleDateTimeFormats implements DateTimeFormats {
    public final boolean use24Hour;
    public final DateTimeFormatter timeFormatter;
    public final DateTimeFormatter primaryDateFormatter;
    public final DateTimeFormatter secondaryDateFormatter;

    public LocaleDateTimeFormats(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        use24Hour = DateFormat.is24HourFormat(context);
        timeFormatter = pattern(locale, use24Hour ? "Hm" : "hm");
        primaryDateFormatter = pattern(locale, "EEEEMMMMd");
        secondaryDateFormatter = pattern(locale, "EEEMMMd");
    }

    /**
     * The skeleton names only fields; getBestDateTimePattern orders and punctuates them for the
     * locale, for example a full weekday, month name and day.
     */
    private static DateTimeFormatter pattern(Locale locale, String skeleton) {
        return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, skeleton), locale);
    }

    public String formatTime(LocalDateTime time) {
        return timeFormatter.format(time);
    }
}
