package app.coroutines;

/** One argument of a styled format: its text and style flags (2 bold, 4 italic). */
public final class ChoiceItem {
    public final int style;
    public final CharSequence text;

    public ChoiceItem(int style, CharSequence text) {
        this.style = style;
        this.text = text;
    }
}
