/*
 * Bundles a Resources object with the name of the package it belongs to; both fields are fixed at
 * construction.
 */
package app.coroutines;

import android.content.res.Resources;

/** Another package's resources, and its name. */
public class ResourceHolder {
    public final Resources resources;
    public final String packageName;

    public ResourceHolder(Resources resources, String packageName) {
        this.resources = resources;
        this.packageName = packageName;
    }
}
