package app.coroutines;

/** A service module built from its client and its configuration. */
public final class ServiceModule {
    public final ServiceClient client;
    public final ServiceConfig config;

    public ServiceModule(ServiceClient client, ServiceConfig config) {
        this.client = client;
        this.config = config;
    }
}
