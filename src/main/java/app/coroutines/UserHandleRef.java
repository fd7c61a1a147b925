package app.coroutines;

/** A user, by the serial number that the database stores. */
public final class UserHandleRef {
    public final long label;

    public UserHandleRef(long label) {
        this.label = label;
    }
}
