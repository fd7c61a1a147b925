package app.coroutines;

/** A clock of the telemetry runtime (kind 22: the uptime clock). */
public final class TimeComponent {
    public final int kind;

    public TimeComponent(int kind) {
        this.kind = kind;
    }
}
