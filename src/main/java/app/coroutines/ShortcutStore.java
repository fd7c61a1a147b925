package app.coroutines;

/** The pinned shortcuts. */
public final class ShortcutStore {
}
