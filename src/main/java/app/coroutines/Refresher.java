package app.coroutines;

/** Reloads a list: refresh() runs its reload; reloading asks for one when the list shows next. */
public class Refresher implements Refreshable {
    public final Runnable reload;
    public boolean reloading;

    public Refresher(Runnable reload) {
        this.reload = reload;
    }

    @Override
    public void refresh() {
        reload.run();
    }
}
