package app.coroutines;

/** The columns of an App row that the package scan compares. */
public final class AppSummary {
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public long versionCode;
    public long lastUpdatedDate;
    public long installDate;
}
