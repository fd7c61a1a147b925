package app.coroutines;

/** A small state machine: its state number, the last event it saw, and whether it is ready and visible. */
public class StateHolder {
    public int state;
    public Object lastValue;
    public boolean isReady;
    public boolean visible;
    /** The player that an idle, ready state plays on. */
    public Ticker pendingTicker;

    public void setState(int state) {
        this.state = state;
    }
}
