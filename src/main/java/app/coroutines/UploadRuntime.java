/*
 * Bundles the telemetry runtime's parts, all passed in at construction and kept in final fields: a
 * wall clock, an uptime clock, the scheduler, the upload worker and the start-up work.
 */
package app.coroutines;

/** The telemetry runtime: its clocks, scheduler, uploader and start-up work. */
public final class UploadRuntime {
    public final SharedComponent wallClock;
    public final TimeComponent uptimeClock;
    public final UploadScheduler scheduler;
    public final UploadWorker worker;
    public final StartupWork startupWork;

    public UploadRuntime(SharedComponent wallClock, TimeComponent uptimeClock, UploadScheduler scheduler, UploadWorker worker, StartupWork startupWork) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.worker = worker;
        this.startupWork = startupWork;
    }
}
