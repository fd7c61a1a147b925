// Stand-in for the Sesame bridge library, which talks to the Sesame app: there is no Sesame app here, so it is not connected (a test may connect it) and finds no results.
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;

public final class SesameFrontend {
    public static boolean connected;

    private SesameFrontend() {
    }

    public static boolean isConnected() {
        return connected;
    }

    /** A new, empty result page for query. */
    public static SearchResults search(String query, int offset, int limit, boolean includeApps, Object filter, int flags) {
        return new SearchResults(query, new ArrayList<>());
    }
}
