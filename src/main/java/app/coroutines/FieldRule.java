package app.coroutines;

/** Names a field of a time for formatting and parsing. */
public final class FieldRule {
    public final Object field;
    public final String name;

    public FieldRule(Object field) {
        this(field, field.toString());
    }

    public FieldRule(Object field, String name) {
        this.field = field;
        this.name = name;
    }
}
