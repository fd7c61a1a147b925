package app.coroutines;

/** The typeface weight of a clock's text. */
public enum ClockTextStyle {
    REGULAR, BOLD
}
