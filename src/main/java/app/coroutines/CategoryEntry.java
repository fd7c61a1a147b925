/*
 * Holds one row of the app table as final public fields, set once by the constructor and never
 * changed. It identifies an app by packageName, className and user, and carries its install and
 * update times, usage, store category, categories and the label forms used for sorting and
 * sections.
 */
package app.coroutines;

/** An App row. */
public final class CategoryEntry {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final int storeCat;
    public final long categories;
    public final String label;
    public final Object normalizedLabel;
    public final String sectionLabel;
    public final Long customIconId;

    /**
     * Stores each argument exactly as given, with no checks, so packageName, className, label,
     * sectionLabel and normalizedLabel may be null; customIconId is boxed and may also be null.
     */
    public CategoryEntry(int id, String packageName, String className, long user, int flags, int iconColor,
                         long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
                         int storeCat, long categories, String label, Object normalizedLabel, String sectionLabel,
                         Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCat = storeCat;
        this.categories = categories;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.customIconId = customIconId;
    }
}
