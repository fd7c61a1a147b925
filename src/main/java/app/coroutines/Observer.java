package app.coroutines;

/** Is told a new value. */
public interface Observer {
    void onChanged(Object value);
}
