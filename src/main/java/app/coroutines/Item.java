package app.coroutines;

/** An app as lists sort it: its id, category, launch count, pin and name. */
public final class Item {
    public final long id;
    public final int category;
    public final int count;
    public final boolean pinned;
    public final String name;

    public Item(long id, int category, int count, boolean pinned, String name) {
        this.id = id;
        this.category = category;
        this.count = count;
        this.pinned = pinned;
        this.name = name;
    }
}
