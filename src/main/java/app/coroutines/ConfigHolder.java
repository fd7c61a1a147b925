/*
 * Keeps one Config, made once when the class loads and shared by every reader.
 */
package app.coroutines;

/** Holds the configuration. */
public final class ConfigHolder {
    public static final Config config = new Config();

    private ConfigHolder() {
    }
}
