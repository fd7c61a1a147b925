// Stand-in for the Sesame bridge library's search results: the query and what was found.
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public final class SearchResults {
    public final String query;
    public final List results;

    public SearchResults(String query, List results) {
        this.query = query;
        this.results = results;
    }
}
