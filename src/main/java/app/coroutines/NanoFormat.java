package app.coroutines;

/** The fraction-of-second field with the digits that it takes by default. */
public final class NanoFormat {
    public final FieldRule rule;
    public final DigitRange digits;

    public NanoFormat(FieldRule rule, DigitRange digits, int mask) {
        this.rule = rule;
        this.digits = digits;
    }
}
