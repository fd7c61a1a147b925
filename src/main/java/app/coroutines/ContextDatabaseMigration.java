package app.coroutines;

import android.content.Context;

/** The migration steps that are made with a context; kind 0 is 42 to 43. */
public final class ContextDatabaseMigration implements ActionFunction {
    public final Context context;
    public final int kind;

    public ContextDatabaseMigration(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object database) {
        // 43 to 44 drops the new-shortcut table under the name NSCEntity.
        ((SqlWriter) database).execute("ALTER TABLE NShortcutEntity RENAME TO NSCEntity");
        return CompletedResult.INSTANCE;
    }
}
