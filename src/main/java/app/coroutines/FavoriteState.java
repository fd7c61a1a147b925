package app.coroutines;

/** What adding a favourite touches: the list's refresher, the favourites and the first-favourite notice. */
public class FavoriteState {
    public final Object refresher;
    public final Object store;
    public final Object flag;

    public FavoriteState(Refresher refresher, FavoritesStore store, FlagValue flag) {
        this.refresher = refresher;
        this.store = store;
        this.flag = flag;
    }
}
