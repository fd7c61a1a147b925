/*
 * Holds a target and a value; running it passes the value, as an ActivityState, to the callback of
 * the target ActivityListener.
 */
package app.coroutines;

/** Kind 18 tells a window layout listener its new state. */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * A target or value of another type throws ClassCastException here.
     */
    @Override
    public void run() {
        ((ActivityListener) target).callback.accept((ActivityState) value);
    }
}
