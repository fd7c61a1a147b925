package app.coroutines;

/** A value that is kept until it is set again. */
public final class LifecycleValue {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
