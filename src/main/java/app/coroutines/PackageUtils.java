package app.coroutines;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/** Package manager look-ups that give null for what is not there. */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The activity that intent opens (the chooser when several can), among the default ones only if defaultOnly. */
    public static ResolveInfo resolveActivity(PackageManager packageManager, Intent intent, boolean defaultOnly) {
        return packageManager.resolveActivity(intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
    }
}
