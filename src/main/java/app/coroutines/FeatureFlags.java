package app.coroutines;

import java.util.HashSet;
import java.util.Set;

/** The feature flags that are switched on; enabled is the build-wide switch of the hinge-sensor feature. */
public final class FeatureFlags {
    public static boolean enabled = true;
    public final Set<Object> enabledFlags = new HashSet<>();

    /** Whether flag is on (for every scope alike). */
    public boolean isEnabled(Object scope, Object flag) {
        return enabledFlags.contains(flag);
    }
}
