package app.coroutines;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** What drawing an app's icon needs: the package manager, the app's info and the theme source. */
public final class IconHolder {
    public final PackageManager packageManager;
    public final ApplicationInfo appInfo;
    public final Object themeSource;

    public IconHolder(PackageManager packageManager, ApplicationInfo appInfo, Object themeSource) {
        this.packageManager = packageManager;
        this.appInfo = appInfo;
        this.themeSource = themeSource;
    }
}
