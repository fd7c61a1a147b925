// Stand-in for Play services' internal fido exception zzhf: a plain exception with a message.
package com.google.android.gms.internal.fido;

public class zzhf extends Exception {
    public zzhf(String message) {
        super(message);
    }
}
