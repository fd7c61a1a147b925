package app.coroutines;

/** The digits, first to last, that a fraction of a second is written with. */
public final class DigitRange {
    public final int first;
    public final int last;

    public DigitRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
