package app.coroutines;

/** Holds the owner that errors are handed back to. */
public class OwnerHolder {
    public final Owner owner;

    public OwnerHolder(Owner owner) {
        this.owner = owner;
    }
}
