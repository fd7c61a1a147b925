package app.coroutines;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/** Builds a database of the given class under the given file name, with its migration steps. */
public final class DatabaseBuilder {
    public final Context context;
    public final Class<? extends AppDatabaseBase> type;
    public final String name;
    public final ArrayList<MigrationStep> steps = new ArrayList<>();

    public DatabaseBuilder(Context context, Class<? extends AppDatabaseBase> type, String name) {
        this.context = context;
        this.type = type;
        this.name = name;
    }

    public DatabaseBuilder addMigrations(MigrationStep... migrations) {
        steps.addAll(Arrays.asList(migrations));
        return this;
    }

    /** Creates the database and opens it, creating or upgrading its file. */
    public AppDatabaseBase build() {
        try {
            AppDatabaseBase database = type.getConstructor().newInstance();
            database.open(context, name, steps.toArray(new MigrationStep[0]));
            return database;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
