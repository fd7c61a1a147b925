/*
 * Wraps a string as a Koin qualifier whose equality and hash come from that string alone.
 */
package app.coroutines;

import org.koin.core.qualifier.Qualifier;

/** A binding's name (Koin's string qualifier). */
public final class NamedKey implements Qualifier {
    public final String value;

    public NamedKey(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any Qualifier holding the same string, not only another NamedKey.
        return other instanceof Qualifier && value.equals(((Qualifier) other).getValue());
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
