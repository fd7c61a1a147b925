package app.coroutines;

/** The network that a work needs: a specific network request, or a type (1: none). */
public final class NetworkRequest {
    public final Capabilities capabilities;

    public NetworkRequest(android.net.NetworkRequest network, int type) {
        this.capabilities = new Capabilities(network, type);
    }

    public static final class Capabilities {
        public final android.net.NetworkRequest network;
        public final int type;

        public Capabilities(android.net.NetworkRequest network, int type) {
            this.network = network;
            this.type = type;
        }

        public android.net.NetworkRequest getNetwork() {
            return network;
        }
    }
}
