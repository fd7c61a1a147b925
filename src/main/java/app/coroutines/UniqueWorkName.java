package app.coroutines;

/** The name that a unique work is kept under. */
public final class UniqueWorkName {
    public final String name;

    public UniqueWorkName(String name) {
        this.name = name;
    }
}
