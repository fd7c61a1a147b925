package app.coroutines;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;

/** What loading an app's icon needs: its activity info, the package manager, the icon preferences, the request and the resources. */
public final class AppInfoHolder {
    public final LauncherActivityInfo launcherInfo;
    public final PackageManager packageManager;
    public final IconLoader preferences;
    public final Object request;
    public final Object resources;

    public AppInfoHolder(LauncherActivityInfo launcherInfo, PackageManager packageManager, IconLoader preferences, Object request,
                         Object resources) {
        this.launcherInfo = launcherInfo;
        this.packageManager = packageManager;
        this.preferences = preferences;
        this.request = request;
        this.resources = resources;
    }
}
