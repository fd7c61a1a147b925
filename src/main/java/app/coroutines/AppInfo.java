/*
 * Holds one app's stored record: its package, class and user, its version and dates, usage and
 * category values, an optional custom icon id and icon bytes. The final fields come only from the
 * constructor. Label, category, section label, store category, rank and icon color are not set by
 * it and read as null or 0 until assigned.
 */
package app.coroutines;

/** An App row with its icon. */
public final class AppInfo {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final long categories;
    /**
     * Boxed so it may be null, unlike the other numeric fields.
     */
    public final Long customIconId;
    public final byte[] icon;
    public String label;
    public StoreCategory category;
    public String sectionLabel;
    public int storeCat;
    public int rank;
    public int iconColor;

    public AppInfo(int id, String packageName, String className, long user, int flags, long versionCode, long installDate,
                   long addedToDbDate, long lastUpdatedDate, int usage, long categories, Long customIconId, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }
}
