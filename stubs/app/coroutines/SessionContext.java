// Stand-in for Play services' measurement session: its flags, log, settings and app.
package app.coroutines;

/** The measurement service's session: its flags, log, stored settings and app. */
public final class SessionContext {
    public final FeatureFlags flags;
    public final AppLogger logger;
    public final ConfigStore configStore;
    public final AppInfo appInfo;

    public SessionContext(FeatureFlags flags, AppLogger logger, ConfigStore configStore, String appId) {
        this.flags = flags;
        this.logger = logger;
        this.configStore = configStore;
        this.appInfo = new AppInfo(appId);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static void verifyLogger(AppLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    public static void verifyStore(ConfigStore store) {
        if (store == null) throw new IllegalStateException("Component not created");
    }

    /** The measured app. */
    public static final class AppInfo {
        public final String appId;

        public AppInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
