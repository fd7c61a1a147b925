package app.coroutines;

/** The status line of a clock preview: an icon, a text and an action. */
public final class StatusInfo {
    public final Object icon;
    public final StatusText text;
    public final Object action;

    public StatusInfo(Object icon, StatusText text, Object action) {
        this.icon = icon;
        this.text = text;
        this.action = action;
    }
}
