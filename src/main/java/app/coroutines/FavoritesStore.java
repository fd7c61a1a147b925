package app.coroutines;

/** The home screen's favourites. */
public class FavoritesStore {
    public final ItemHolder favorites = new ItemHolder();
}
