package app.coroutines;

import java.util.Set;

/** The upload schedule of one priority: base delay, longest delay and the job's needs. */
public final class ConfigValue {
    public final long delta;
    public final long maxDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxDelay, Set flags) {
        this.delta = delta;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
