/*
 * A coroutine step that lists the pinned shortcuts from ShortcutManager and turns each one into an
 * entry through the shared factory. It then hands the whole list to ShortcutHost.update, which
 * splits it against the previous list into added, updated and removed before telling every
 * listener. The step finishes in a single pass with no suspension point.
 */
package app.coroutines;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

/** Reads the system's pinned shortcuts into the shortcuts' model. */
public final class ShortcutSyncTask extends ResumableBase implements SuspendFunction {
    public final ShortcutSyncHost host;
    public final int kind;

    public ShortcutSyncTask(ShortcutSyncHost host, ResumableContinuation completion, int kind) {
        // The arity of 2 is passed to the base continuation.
        super(2, completion);
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope and completion are ignored, and the step runs at once.
        return invokeSuspend(CompletedResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any work starts.
        ResultThrower.throwOnFailure(result);
        ShortcutContext shortcuts = host.shortcuts;
        List<AbstractIconRequest> entries = new ArrayList<>();
        for (ShortcutInfo info : shortcuts.context.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            entries.add(shortcuts.shortcutFactory.create(info));
        }
        ((ShortcutHost) shortcuts.host).update(entries);
        return CompletedResult.INSTANCE;
    }
}
