// Stand-in for the analytics service: records the events and user properties that it is given; sends nothing.
package app.coroutines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferenceEditor {
    public final List<String> events = new ArrayList<>();
    public final Map<String, String> userProperties = new HashMap<>();

    public void logEvent(String name, String parameter) {
        events.add(name + ":" + parameter);
    }

    /** Sets a user property; null clears it. */
    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
