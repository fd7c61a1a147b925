package app.coroutines;

/** What an action runs on. */
public interface ActionReceiver {
}
