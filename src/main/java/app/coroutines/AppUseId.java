package app.coroutines;

/** A row of AppUseId: an app's package name and the id that its use sessions refer to. */
public final class AppUseId {
    public final String packageName;
    public final long internalId;

    public AppUseId(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }
}
