package app.coroutines;

/** The wallpaper type's analytics: the type last written, the settings and the analytics service. */
public final class WallpaperHolder {
    public final WallpaperSetting typeSetting;
    public final Object settings;
    public final Object analytics;

    public WallpaperHolder(SettingsHolder settings, PreferenceEditor analytics) {
        this.typeSetting = new WallpaperSetting(settings.preferences, "bitpit.launcher.key.ANALYTICS_WALLPAPER_TYPE");
        this.settings = settings;
        this.analytics = analytics;
    }
}
