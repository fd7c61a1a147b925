/*
 * An immutable bundle of the shared dependencies that launcher items need, passed as one argument
 * instead of seven; the constructor stores each one as given.
 */
package app.coroutines;

import android.content.Context;

import bitpit.launcher.savesystem.Database;

/** What every launcher item is made with. */
public final class Params {
    public final Context context;
    public final DrawableCache cache;
    public final Database database;
    public final IconRenderer preferences;
    /**
     * persistableSource and resourceProvider are typed Object, so users must cast them to the type
     * they expect.
     */
    public final Object persistableSource;
    public final Object resourceProvider;
    public final UserManagerProvider userManagerProvider;

    public Params(Context context, DrawableCache cache, Database database, IconRenderer preferences, Object persistableSource,
            Object resourceProvider, UserManagerProvider userManagerProvider) {
        this.context = context;
        this.cache = cache;
        this.database = database;
        this.preferences = preferences;
        this.persistableSource = persistableSource;
        this.resourceProvider = resourceProvider;
        this.userManagerProvider = userManagerProvider;
    }
}
