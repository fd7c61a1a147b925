package app.coroutines;

/** A notification's ranking and channel: importance (priority), user sentiment (visibility), parent channel (tag), channel name (subText). */
public final class NotificationOptions {
    public final boolean ongoing;
    public final boolean isDismissible;
    public final int priority;
    public final int visibility;
    public final String tag;
    public final CharSequence subText;

    public NotificationOptions(boolean ongoing, boolean isDismissible, int priority, int visibility, String tag, CharSequence subText) {
        this.ongoing = ongoing;
        this.isDismissible = isDismissible;
        this.priority = priority;
        this.visibility = visibility;
        this.tag = tag;
        this.subText = subText;
    }
}
