/*
 * Holds two ints, named high and low, with no combining logic.
 */
package app.coroutines;

/** Two ints. */
public final class LongPair {
    public final int high;
    public final int low;

    public LongPair(int high, int low) {
        this.high = high;
        this.low = low;
    }
}
