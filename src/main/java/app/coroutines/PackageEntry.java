package app.coroutines;

/** An installed icon pack: its version, package, label, and false for a pack exported by an icon pack studio. */
public final class PackageEntry {
    public final long versionCode;
    public final String packageName;
    public final String label;
    public final boolean original;

    public PackageEntry(long versionCode, String packageName, String label, boolean original) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.label = label;
        this.original = original;
    }
}
