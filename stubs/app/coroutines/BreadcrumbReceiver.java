// Stand-in for the crash reporter's breadcrumb receiver: keeps each analytics event as a line.
package app.coroutines;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Plain stand-in of the crash reporter's breadcrumbs: each analytics event becomes a line of its name and parameters. */
public final class BreadcrumbReceiver implements AnalyticsEventReceiver {
    public final List<String> breadcrumbs = new ArrayList<>();

    @Override
    public void onEvent(Bundle params, String name) {
        StringBuilder line = new StringBuilder(name);
        for (String key : new TreeSet<>(params.keySet())) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        breadcrumbs.add(line.toString());
    }
}
