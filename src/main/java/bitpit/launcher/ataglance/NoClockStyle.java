package bitpit.launcher.ataglance;

/** The clock style that shows no clock. */
public final class NoClockStyle {
    /** Its saved form. */
    public static final class Serialized {
    }
}
