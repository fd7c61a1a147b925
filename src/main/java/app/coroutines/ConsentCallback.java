/*
 * Turns a consent switch's Boolean into a setting on the page and answers with the completed
 * result.
 */
package app.coroutines;

/** The analytics consent dialogs' switch: kind 1 marketing, 0 functional. */
public final class ConsentCallback implements ActionFunction {
    public final SettingsPage page;
    public final Object captured;
    public final int kind;

    public ConsentCallback(SettingsPage page, Object captured, int kind) {
        this.page = page;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object on) {
        // Kind 1 writes setting 2 and every other kind writes setting 3.
        this.page.set(this.kind == 1 ? 2 : 3, (Boolean) on);
        return CompletedResult.INSTANCE;
    }
}
