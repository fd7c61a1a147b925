package app.coroutines;

/** The settings of a service module: how long a call may take. */
public final class ServiceConfig {
    public final long timeoutMillis;

    public ServiceConfig(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
