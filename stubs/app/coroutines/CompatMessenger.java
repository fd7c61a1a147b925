// Stand-in for Play services' compat messenger: only holds the binder it is given.
package app.coroutines;

import android.os.IBinder;

/** A messenger to a Play services process over the compatible binder interface; the binder takes its messages. */
public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
