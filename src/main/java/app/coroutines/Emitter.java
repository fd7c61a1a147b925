package app.coroutines;

import java.time.LocalDateTime;

/** What a clock preview shows: the time now, formatted as set, its dates and a status line. */
public interface Emitter {
    LocalDateTime currentDateTime();

    boolean is24HourFormat();

    boolean isSupported();

    boolean isEnabled();

    String formatTime();

    String formatDate(boolean primaryFormat);

    String formatDefaultDate();

    StatusInfo getStatusInfo();
}
