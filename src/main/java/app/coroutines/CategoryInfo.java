/*
 * Message type holding a category's icon source, name, enabled flag and version, with one shared
 * default instance registered with LiteMessage when the class loads; dynamicMethod answers
 * numbered requests for the schema, new instances, a builder or that default.
 */
package app.coroutines;

public final class CategoryInfo extends LiteMessage {

    private static final CategoryInfo DEFAULT_INSTANCE;

    static {
        CategoryInfo categoryInfo = new CategoryInfo();
        DEFAULT_INSTANCE = categoryInfo;
        LiteMessage.registerDefaultInstance(
            CategoryInfo.class, categoryInfo
        );
    }

    private IconSourceList iconSource;
    private String name;
    private boolean enabled;
    private int version;

    /**
     * A new message starts with the default icon source and an empty name; the flag and version
     * keep Java defaults of false and 0.
     */
    public CategoryInfo() {
        iconSource = IconSourceLists.DEFAULT_ICON_SOURCE;
        name = "";
    }

    public String getName() {
        return name;
    }

    @Override
    public Object dynamicMethod(final int method) {
        // Codes are shifted by one, so method 1 returns byte 1, method 3 the schema, 4 a new
        // message, 5 a builder and 6 the default; method 2 and all others throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects2 = {"", "", "",
                        IconSource.class, ""};
                return new MessageSchemaInfo(
                        CategoryInfo.DEFAULT_INSTANCE, "", objects2
                );
            case 3:
                return new CategoryInfo();
            case 4:
                return new LiteMessageBuilder(CategoryInfo.DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

}
