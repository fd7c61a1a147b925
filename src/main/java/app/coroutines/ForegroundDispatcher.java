package app.coroutines;

import androidx.work.impl.foreground.SystemForegroundService;

/** The lifecycle of the foreground service: the last event it went through. */
public final class ForegroundDispatcher {
    public final SystemForegroundService service;
    public ForegroundRequest lastEvent;

    public ForegroundDispatcher(SystemForegroundService service) {
        this.service = service;
    }
}
