package app.coroutines;

/** A colour slot of the launcher's palette, by number. */
public final class MColor {
    public final int id;

    public MColor(int id) {
        this.id = id;
    }
}
