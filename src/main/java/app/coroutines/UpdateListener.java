package app.coroutines;

/** Hears updates. */
public interface UpdateListener {
}
