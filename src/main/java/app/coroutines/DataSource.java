package app.coroutines;

/** Where an item's user data comes from (RequestData is the one kind). */
public interface DataSource {
}
