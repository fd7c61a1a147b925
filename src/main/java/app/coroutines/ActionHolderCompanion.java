package app.coroutines;

/** ActionHolder's companion object. */
public final class ActionHolderCompanion {
}
