package app.coroutines;

import android.content.pm.PackageManager;

/** What a permission's screen shows: its group's label and icon, drawn by the source's icon loader. */
public class PermissionRequest {
    public final IconSource source;
    public final PackageManager packageManager;

    public PermissionRequest(IconSource source, PackageManager packageManager) {
        this.source = source;
        this.packageManager = packageManager;
    }
}
