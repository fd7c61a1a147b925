package app.coroutines;

/** A status text, and whether it warns. */
public final class StatusText {
    public final String text;
    public final boolean warning;

    public StatusText(String text, boolean warning) {
        this.text = text;
        this.warning = warning;
    }
}
