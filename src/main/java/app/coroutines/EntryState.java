package app.coroutines;

/** A screen's state: the entry that it shows. */
public final class EntryState {
    public final TitledEntry entry;

    public EntryState(TitledEntry entry) {
        this.entry = entry;
    }
}
