package app.coroutines;

/** A signed-in user. */
public final class UserEntity {
}
