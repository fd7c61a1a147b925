package app.coroutines;

import android.content.pm.PackageManager;

/** Holds the package manager that installed packages are described from. */
public class PackageManagerHolder {
    public final PackageManager packageManager;

    public PackageManagerHolder(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
