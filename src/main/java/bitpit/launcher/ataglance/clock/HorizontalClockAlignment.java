package bitpit.launcher.ataglance.clock;

/** Where a clock sits across the screen. */
public enum HorizontalClockAlignment {
    START, CENTER, END
}
