package app.coroutines;

/** The items of a backup that widgets are restored against. */
public interface WidgetBackupSource {
}
