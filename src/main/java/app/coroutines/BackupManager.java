package app.coroutines;

/** Backs up the launcher's setup and the themes in it. */
public final class BackupManager implements ThemeRegistry {
}
