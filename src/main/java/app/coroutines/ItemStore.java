package app.coroutines;

/** The home screen's items. */
public final class ItemStore {
}
