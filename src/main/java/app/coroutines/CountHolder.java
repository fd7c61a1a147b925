package app.coroutines;

/** A count that a step hands back. */
public class CountHolder {
    public final int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
