package app.coroutines;

/** The favourites' analytics events. */
public final class FavoritesAnalytics {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
