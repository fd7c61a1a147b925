package app.coroutines;

/** The Notification table's access object, opened for writing. */
public final class CustomIconMarker {
    public final AppDatabaseBase delegate;

    public CustomIconMarker(AppDatabaseBase delegate) {
        this.delegate = delegate;
    }
}
