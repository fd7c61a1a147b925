package app.coroutines;

/** The client that a service module talks through, to the service at its address. */
public final class ServiceClient {
    public final String address;

    public ServiceClient(String address) {
        this.address = address;
    }
}
