package app.coroutines;

import bitpit.launcher.savesystem.Database;

/** Holds the database that provides a task's access objects. */
public final class ProviderState {
    public final Database provider;

    public ProviderState(Database provider) {
        this.provider = provider;
    }
}
