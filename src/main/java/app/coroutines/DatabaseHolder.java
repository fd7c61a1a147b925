package app.coroutines;

import bitpit.launcher.savesystem.Database;

/** Holds the database that a task works on. */
public final class DatabaseHolder {
    public final Database database;

    public DatabaseHolder(Database database) {
        this.database = database;
    }
}
