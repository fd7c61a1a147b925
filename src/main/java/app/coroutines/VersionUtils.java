package app.coroutines;

import android.content.pm.PackageInfo;

/** A package's version code, long on every API level. */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static long getVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
