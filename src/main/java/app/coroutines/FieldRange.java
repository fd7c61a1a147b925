package app.coroutines;

/** A numeric time field with its bounds and, where it has one, its default value. */
public final class FieldRange {
    public final FieldRule rule;
    public final int minValue;
    public final int maxValue;
    public final Integer defaultValue;

    public FieldRange(FieldRule rule, int minValue, int maxValue, Integer defaultValue, int mask) {
        this.rule = rule;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }
}
