package app.coroutines;

/** Checks for updates of the launcher. */
public final class UpdateChecker implements GridLayout {
}
