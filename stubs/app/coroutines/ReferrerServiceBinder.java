// Stand-in for the connection to Google Play's install referrer service (not rebuilt): it is never connected.
package app.coroutines;

import android.os.RemoteException;

/** The connection to Google Play's install referrer service. */
public class ReferrerServiceBinder {
    /** The service's answer: a ClassLoaderHelper holding its Bundle. */
    public ClassLoaderHelper getInstallReferrer() throws RemoteException {
        throw new RemoteException("install referrer service not connected");
    }
}
