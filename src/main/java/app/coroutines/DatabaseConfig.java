/*
 * Carries the options for opening one database as final fields, fixed when it is built.
 */
package app.coroutines;

import android.content.Context;

/** How to open a database: its name (null: in memory), callback, folder and logging. */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final CallbackHandler callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;
    public final boolean writeAheadLoggingEnabled;

    /**
     * Stores each argument as given, with no checks, so a null context or callback is kept as it
     * is.
     */
    public DatabaseConfig(Context context, String name, CallbackHandler callback, boolean useNoBackupDirectory,
                          boolean allowDataLossOnRecovery, boolean writeAheadLoggingEnabled) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
}
