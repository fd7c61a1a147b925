// Stand-in for Play services' internal play_billing exception zzhr: a plain exception with a message.
package com.google.android.gms.internal.play_billing;

public class zzhr extends Exception {
    public zzhr(String message) {
        super(message);
    }
}
