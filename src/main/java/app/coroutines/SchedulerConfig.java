package app.coroutines;

import java.util.Map;

/** The upload schedule per priority. */
public final class SchedulerConfig {
    public final Map configs;

    public SchedulerConfig(Map configs) {
        this.configs = configs;
    }

    /** The base delay doubles with each attempt, waits for the backend's next request time and stays within the longest delay. */
    public long getScheduleDelay(UploadPriority priority, long nextRequestMs, int attemptNumber) {
        ConfigValue config = (ConfigValue) configs.get(priority);
        long backoff = config.delta << Math.min(Math.max(attemptNumber - 1, 0), 20);
        return Math.min(Math.max(backoff, nextRequestMs - System.currentTimeMillis()), config.maxDelay);
    }
}
