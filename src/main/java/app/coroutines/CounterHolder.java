package app.coroutines;

/** A count, starting where it is made. */
public final class CounterHolder {
    public int count;

    public CounterHolder(int count) {
        this.count = count;
    }
}
