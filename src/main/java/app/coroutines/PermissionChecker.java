package app.coroutines;

/** Checks the launcher's permissions. */
public final class PermissionChecker {
}
