/*
 * Fetches the Database from the Koin scope. It then returns a new IndexRecordMarker for kind 0, or
 * the database's table for any other kind.
 */
package app.coroutines;

import bitpit.launcher.savesystem.Database;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** The definitions of the custom-icon (0) and app (1) access objects, on the container's Database. */
public final class MigrationIndex implements Function2<Scope, ParametersHolder, Object> {
    public final int kind;

    public MigrationIndex(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, ParametersHolder parameters) {
        Database db = scope.get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        // Every kind besides 0, not just 1, yields getTable(), so no kind throws.
        return kind == 0 ? new IndexRecordMarker(db) : db.getTable();
    }
}
