/*
 * Holds one text value, set once by the constructor.
 */
package app.coroutines;

/** A text. */
public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
