package app.coroutines;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

/** Search through the Sesame bridge: on when the user enabled it, available while the bridge is connected. */
public final class SearchIntegrationImpl implements SearchIntegration {
    public boolean enabled;

    public SearchIntegrationImpl(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAvailable() {
        return SesameFrontend.isConnected();
    }
}
