package app.coroutines;

/** Decides whether a work's network need applies, and tracks the network that a request configures. */
public interface NetworkPolicy {
    boolean isNetworkUsable(NetworkRequest networkRequest);

    RequestResult resolve(RequestContext requestContext);
}
