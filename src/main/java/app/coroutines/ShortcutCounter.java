package app.coroutines;

/** Counts the shortcuts stored under an id. */
public final class ShortcutCounter {
    public final CustomIconRecordMarker dao;

    public ShortcutCounter(CustomIconRecordMarker dao) {
        this.dao = dao;
    }
}
