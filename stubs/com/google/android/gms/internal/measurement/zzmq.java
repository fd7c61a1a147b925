// Stand-in for Play services' internal measurement exception zzmq: a plain exception with a message.
package com.google.android.gms.internal.measurement;

public class zzmq extends Exception {
    public zzmq(String message) {
        super(message);
    }
}
