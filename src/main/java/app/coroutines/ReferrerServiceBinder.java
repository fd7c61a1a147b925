package app.coroutines;

import android.os.RemoteException;

/** Plain stand-in for the connection to Google Play's install referrer service, which is not rebuilt: it is never connected. */
public class ReferrerServiceBinder {
    /** The service's answer: a ClassLoaderHelper holding its Bundle. */
    public ClassLoaderHelper getInstallReferrer() throws RemoteException {
        throw new RemoteException("install referrer service not connected");
    }
}
