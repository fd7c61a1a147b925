// Stand-in for the app's account backend: it takes each request in-process, answers yes and calls no host.
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

public final class AccountService {
    /** The requests received, in order. */
    public final List<String> requests = new ArrayList<>();

    public boolean request(String name) {
        this.requests.add(name);
        return true;
    }
}
