// Stand-in for the crash reporter's own event receiver: keeps the event names it gets.
package app.coroutines;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Plain stand-in of the crash reporter's own event receiver: it keeps the names of the events that the crash reporter logged. */
public final class CrashlyticsOriginReceiver implements AnalyticsEventReceiver {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onEvent(Bundle params, String name) {
        events.add(name);
    }
}
