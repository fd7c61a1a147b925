package app.coroutines;

/** A step of the schema from one version to another; the action gets the database as a CursorSource. */
public final class MigrationStep {
    public final int startVersion;
    public final int endVersion;
    public final ActionFunction action;

    public MigrationStep(int startVersion, int endVersion, ActionFunction action) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.action = action;
    }

    public void migrate(CursorSource database) {
        action.invoke(database);
    }
}
