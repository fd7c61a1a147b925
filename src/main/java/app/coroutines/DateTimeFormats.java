package app.coroutines;

/** The formats that a clock shows its time and dates in. */
public interface DateTimeFormats {
}
