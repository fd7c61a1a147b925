/*
 * Reads one theme file by name through the themes activity's reader and stores the outcome in the
 * activity's view state under the same entry.
 */
package app.coroutines;

import bitpit.launcher.themes.ThemesActivity;

/** Reads one theme of the themes screen into its view state. */
public final class ThemeItemTask extends ResumableBase implements SuspendFunction {
    public final Object entry;
    public final StatefulActivity activity;
    public final int kind;

    public ThemeItemTask(Object entry, StatefulActivity activity, ResumableContinuation completion, int kind) {
        super(2, completion);
        this.entry = entry;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body runs straight away with a completed result, so the read happens on the caller's
        // thread.
        return invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before any read.
        ResultThrower.throwOnFailure(result);
        // loadByName yields a ResultWrapper, so a failed read is stored in the map, not thrown;
        // entry must be a String and activity a ThemesActivity.
        activity.getViewState().themes.put(entry, ((ThemesActivity) activity).reader.loadByName((String) entry));
        return CompletedResult.INSTANCE;
    }
}
