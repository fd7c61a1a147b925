package app.coroutines;

/** The home screen's folders. */
public final class FolderStore implements AppWidgetHost {
}
