package app.coroutines;

/** The key of an item: its id within its type, and its type. */
public final class IconEntry {
    public final int subId;
    public final int type;

    public IconEntry(int subId, int type) {
        this.subId = subId;
        this.type = type;
    }

    /** Type and id packed into one int: the type in the top 8 bits, the id in the low 24. */
    public int stableHashCode() {
        return type << 24 | subId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconEntry && ((IconEntry) other).subId == subId && ((IconEntry) other).type == type;
    }

    @Override
    public int hashCode() {
        return stableHashCode();
    }

    @Override
    public String toString() {
        return "IconEntry(subId=" + subId + ", type=" + type + ")";
    }
}
