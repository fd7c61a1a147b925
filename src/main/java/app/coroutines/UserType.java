package app.coroutines;

/** The kind of user that an item belongs to; other profiles have none. */
public enum UserType {
    PRIMARY,
    PRIVATE_SPACE
}
