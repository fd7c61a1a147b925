package app.coroutines;

/** The app categories as the server gives them. */
public final class CategoryRepository implements Identity {
}
