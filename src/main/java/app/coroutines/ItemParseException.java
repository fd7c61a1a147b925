package app.coroutines;

/** An item that could not be parsed. */
public final class ItemParseException extends Exception {
    public ItemParseException(String message) {
        super(message);
    }
}
