package app.coroutines;

/** Parses a span of digits into its fields. */
public final class InputParser {
    public final String[] fields;
    public final int minDigits;

    public InputParser(String[] fields, int minDigits) {
        this.fields = fields;
        this.minDigits = minDigits;
    }

    /** What this parser expects. */
    public String describe() {
        return "a number of at least " + minDigits + " digits for " + String.join(", ", fields);
    }
}
