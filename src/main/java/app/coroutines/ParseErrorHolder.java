package app.coroutines;

/** A parse of a fixed text that ran out of input. */
public final class ParseErrorHolder {
    public final String text;

    public ParseErrorHolder(String text) {
        this.text = text;
    }
}
