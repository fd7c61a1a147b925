/*
 * Builds a database access object for a numeric kind when Koin resolves the binding. Kinds 6 to 8
 * are built with no arguments and return before any Database lookup, so they resolve even where no
 * Database is bound. Every other kind first fetches the Database from the scope by class. Kind 17
 * returns the database's writable handle instead of a new object.
 */
package app.coroutines;

import bitpit.launcher.savesystem.Database;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the database's access objects, picked by kind, on the container's Database; 6 to 8 the categorization's. */
public final class MigrationFactory implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public MigrationFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        switch (kind) {
            case 6:
                return new CategoryPreferences();
            case 7:
                return new CategoryRepository();
            case 8:
                return new CategoryDefaults();
        }
        // Reached for every kind except 6, 7 and 8. A kind with no case, such as 9, still fetches
        // the Database first. So if no Database is bound, Koin's lookup error appears before the
        // default branch's No definition 9.
        Database db = scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        switch (kind) {
            case 15:
                return new WallpaperMarker(db);
            case 16:
                return new ThemeLogMarker(db);
            case 17:
                return db.openWritable();
            case 18:
                return new NotificationMarker(db);
            case 19:
                return new VoteOptionMarker(db);
            case 20:
                return new CustomIconRecordMarker(db);
            case 21:
                return new ShortcutRecordMarker(db);
            case 22:
                return new ActivityRecordMarker(db);
            case 23:
                return new ContextualMarker(db);
            case 24:
                return new OcRecordMarker(db);
            case 25:
                return new FeedRecordMarker(db);
            case 26:
                return new AppRecordMarker(db);
            case 27:
                return new WidgetRecordMarker(db);
            case 28:
                return new ThemeRecordMarker(db);
            case 29:
                return new PostRecordMarker(db);
            // Any kind outside 6 to 8 and 15 to 29 throws here, with the kind in the message.
            default:
                throw new IllegalArgumentException("No definition " + kind);
        }
    }
}
