package app.coroutines;

/** Something that loads its content again when asked. */
public interface Refreshable {
    void refresh();
}
