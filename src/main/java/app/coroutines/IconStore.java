package app.coroutines;

/** A store of icons. */
public interface IconStore {
}
