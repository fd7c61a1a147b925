/*
 * Holds shared descriptors for time-of-day fields, each built once in the static initializer. Hour
 * ranges from 0 to 23, and minute and second each range from 0 to 59. Nanosecond is a NanoFormat
 * with a DigitRange of 0 to 9.
 */
package app.coroutines;

public abstract class DateTimeFields {

    public static final FieldRange hourOfDay;
    public static final FieldRange minuteOfHour;
    public static final FieldRange secondOfMinute;
    public static final NanoFormat nanoOfSecond;

    static {
        hourOfDay = new FieldRange(new FieldRule(HourField.INSTANCE), 0, 23, null, 56);
        minuteOfHour = new FieldRange(new FieldRule(MinuteField.INSTANCE), 0, 59, null, 56);
        secondOfMinute = new FieldRange(new FieldRule(SecondField.INSTANCE), 0, 59, null, 40);
        nanoOfSecond = new NanoFormat(new FieldRule(NanoField.INSTANCE, "nanosecond"), new DigitRange(0, 9), 10);
    }
}
