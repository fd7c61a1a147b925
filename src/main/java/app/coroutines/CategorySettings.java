package app.coroutines;

/** What notification rows are written with: categoryId, the time zone's offset (ms), goes to time_zone_offset. */
public final class CategorySettings implements CategoryLookup {
    public final int categoryId;

    public CategorySettings(int categoryId) {
        this.categoryId = categoryId;
    }
}
