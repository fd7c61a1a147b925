package app.coroutines;

/** The home screen's favourites. */
public class FavoritesStore implements FavoritesSource {
    public final ItemHolder favorites = new ItemHolder();
}

/** Where the favourites come from. */
interface FavoritesSource {
}
