package app.coroutines;

/** A state holding a float (an animation's progress). */
public class FloatHolder extends MutableStateValue {
    public FloatHolder(float value) {
        super(value);
    }
}
