package app.coroutines;

/** Brings what it keeps up to date. */
public interface Updater {
    void update();
}
