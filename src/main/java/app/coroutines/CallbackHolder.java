package app.coroutines;

/** Work for an owner. */
public final class CallbackHolder {
    public final Owner owner;

    public CallbackHolder(Owner owner) {
        this.owner = owner;
    }
}
