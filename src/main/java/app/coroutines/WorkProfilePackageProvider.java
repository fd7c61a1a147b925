package app.coroutines;

import android.net.Uri;

/** The launcher's URI for a package of a user: content://bitpit.launcher.packages/USER_SERIAL/PACKAGE. */
public final class WorkProfilePackageProvider {
    public static final String AUTHORITY = "bitpit.launcher.packages";

    public static Uri getContentUri(Long userSerial, String packageName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(String.valueOf(userSerial))
                .appendPath(String.valueOf(packageName)).build();
    }
}
