package app.coroutines;

/** Sets a request's flag, under the names that the given code calls. */
public final class InviteUtils {
    private InviteUtils() {
    }

    public static void setFlag(InviteItem item, boolean flag) {
        item.flag = flag;
    }

    public static void setEnabled(InviteItem item, boolean flag) {
        setFlag(item, flag);
    }

    public static void configure(InviteItem item, boolean flag) {
        setFlag(item, flag);
    }
}
