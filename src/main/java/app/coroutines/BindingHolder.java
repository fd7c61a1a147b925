package app.coroutines;

/** A function with the argument bound to it. */
public final class BindingHolder {
    public final ActionFunction function;
    public final Object args;

    public BindingHolder(ActionFunction function, Object args) {
        this.function = function;
        this.args = args;
    }
}
