/*
 * Builds the app's main database: a named builder is made from the stored context, a fixed chain
 * of schema migration steps is attached, and the built database is returned. Every call makes a
 * new builder and database.
 */
package app.coroutines;

import android.content.Context;

import bitpit.launcher.savesystem.Database;

public final class DatabaseProvider {

    public static final DatabaseProviderCompanion Companion =
        new DatabaseProviderCompanion();
    public final Context context;

    public DatabaseProvider(Context context) {
        this.context = context;
    }

    public AppDatabaseBase buildDatabase() {
        final Context context = this.context;
        // The file name "DataBase" selects the stored database, so changing it would point at a
        // different file.
        final DatabaseBuilder builder =
            DatabaseFactory.databaseBuilder(context, Database.class, "DataBase");
        // Each MigrationStep pairs a start and an end schema version with the runner for that
        // move. The steps cover versions 40 to 66 and are listed by ascending start version. They
        // mix numbered DatabaseStepRunner and DatabaseMigration runners, plus one
        // ContextDatabaseMigration for 42 to 43 that also needs the context. A stored database
        // older than 40 has no step listed here.
        builder.addMigrations(
            new MigrationStep(
                40, 41, new DatabaseStepRunner(14)
            ),
            new MigrationStep(
                41, 42, new DatabaseStepRunner(16)
            ),
            new MigrationStep(
                42, 43, new ContextDatabaseMigration(context, 0)
            ),
            new MigrationStep(
                43, 44, new DatabaseStepRunner(25)
            ),
            new MigrationStep(
                44, 45, new DatabaseStepRunner(26)
            ),
            new MigrationStep(
                45, 46, new DatabaseStepRunner(27)
            ),
            new MigrationStep(
                46, 47, new DatabaseStepRunner(28)
            ),
            new MigrationStep(
                47, 48, new DatabaseStepRunner(29)
            ),
            new MigrationStep(
                48, 49, new DatabaseMigration(0)
            ),
            new MigrationStep(
                49, 50, new DatabaseMigration(1)
            ),
            new MigrationStep(
                50, 51, new DatabaseStepRunner(24)
            ),
            new MigrationStep(
                51, 52, new DatabaseMigration(3)
            ),
            new MigrationStep(
                52, 53, new DatabaseMigration(4)
            ),
            new MigrationStep(
                53, 54, new DatabaseMigration(5)
            ),
            new MigrationStep(
                54, 55, new DatabaseMigration(6)
            ),
            new MigrationStep(
                55, 56, new DatabaseMigration(7)
            ),
            new MigrationStep(
                56, 57, new DatabaseMigration(8)
            ),
            new MigrationStep(
                57, 56, new DatabaseMigration(9)
            ),
            new MigrationStep(
                57, 59, new DatabaseMigration(10)
            ),
            new MigrationStep(
                58, 59, new DatabaseStepRunner(15)
            ),
            new MigrationStep(
                59, 60, new DatabaseStepRunner(17)
            ),
            new MigrationStep(
                60, 61, new DatabaseStepRunner(18)
            ),
            new MigrationStep(
                61, 62, new DatabaseStepRunner(19)
            ),
            new MigrationStep(
                62, 63, new DatabaseStepRunner(20)
            ),
            new MigrationStep(
                63, 64, new DatabaseStepRunner(21)
            ),
            new MigrationStep(
                64, 65, new DatabaseStepRunner(22)
            ),
            new MigrationStep(
                65, 66, new DatabaseStepRunner(23)
            )
        );
        // Migrations must be added before build, since the built database is made from the
        // builder's state at this point.
        return builder.build();
    }

}
