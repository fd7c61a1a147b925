package app.coroutines;

/** A state that holds a value and can be set. */
public class ValueState extends MutableStateValue {
    public ValueState(Object value) {
        super(value);
    }
}
