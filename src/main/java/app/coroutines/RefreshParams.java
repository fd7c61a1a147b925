package app.coroutines;

import kotlin.jvm.functions.Function0;

/** What a refresh reloads (source) and for what (target, mode, flags), and whom it tells when done. */
public class RefreshParams {
    public final Refreshable source;
    public final Object target;
    public final int mode;
    public final int flags;
    public final Function0 callback;

    public RefreshParams(Refreshable source, Object target, int mode, int flags, Function0 callback) {
        this.source = source;
        this.target = target;
        this.mode = mode;
        this.flags = flags;
        this.callback = callback;
    }
}
