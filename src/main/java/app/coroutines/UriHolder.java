/*
 * Wraps one image Uri in a final field set at construction.
 */
package app.coroutines;

import android.net.Uri;

/** An image's address. */
public final class UriHolder {
    public final Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
