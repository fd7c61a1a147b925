/*
 * Immutable value pairing a name and value with major and minor numbers. equals and hashCode both
 * use all four fields, so equal keys hash alike.
 */
package app.coroutines;

import java.util.Objects;

public final class VersionKey {
    public final String name;
    public final String value;
    public final int major;
    public final int minor;

    public VersionKey(int major, int minor, String name, String value) {
        this.name = name;
        this.value = value;
        this.major = major;
        this.minor = minor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionKey)) {
            return false;
        }
        VersionKey other = (VersionKey) obj;
        // Objects.equals treats two null names, or two null values, as equal.
        if (this.major == other.major && this.minor == other.minor && Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Objects.hash boxes the ints and combines the same four fields equals compares.
        return Objects.hash(this.name, this.value, Integer.valueOf(this.major), Integer.valueOf(this.minor));
    }
}
