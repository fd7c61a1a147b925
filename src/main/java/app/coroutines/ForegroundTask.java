/*
 * Records its lifecycle event as the dispatcher's last event the first time it runs; any later run
 * does nothing.
 */
package app.coroutines;

/** Hands one lifecycle event to the dispatcher, once. */
public final class ForegroundTask implements Runnable {
    public final ForegroundDispatcher dispatcher;
    public final ForegroundRequest request;
    public boolean executed;

    public ForegroundTask(ForegroundDispatcher dispatcher, ForegroundRequest request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        // The executed flag keeps a second run from writing this event over a newer one.
        if (!executed) {
            dispatcher.lastEvent = request;
            executed = true;
        }
    }
}
