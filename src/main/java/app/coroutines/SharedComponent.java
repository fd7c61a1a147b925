package app.coroutines;

/** A clock of the telemetry runtime (kind 23: the wall clock). */
public final class SharedComponent {
    public final int kind;

    public SharedComponent(int kind) {
        this.kind = kind;
    }
}
