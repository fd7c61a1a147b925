package app.coroutines;

/** Something that can be disposed of: its error handler, and the result it waits for. */
public final class DisposableHolder {
    public Object errorHandler;
    public Object pending;
    public boolean disposed;
}
