package app.coroutines;

/** What the changelog and boot step touches: its notice, preferences, timer, controller's owner and list refresher. */
public class ChangelogHolder {
    public final Object flag;
    public final Object prefs;
    public final Object timer;
    public final Object controllerOwner;
    public final Object refresher;

    public ChangelogHolder(FlagValue flag, Object prefs, Timer timer, HolderSlots controllerOwner, Refresher refresher) {
        this.flag = flag;
        this.prefs = prefs;
        this.timer = timer;
        this.controllerOwner = controllerOwner;
        this.refresher = refresher;
    }
}
