/*
 * Implements NetworkPolicy on top of an Android ConnectivityManager. isNetworkUsable judges a
 * request only by its capabilities. resolve runs a new RequestCoroutine, built from the request
 * context and this checker, through CoroutineRunner and returns the RequestResult it produces.
 */
package app.coroutines;

import android.net.ConnectivityManager;

public final class ConnectivityChecker implements NetworkPolicy {
	public final ConnectivityManager connectivityManager;

	public ConnectivityChecker(ConnectivityManager connectivityManager) {
		this.connectivityManager = connectivityManager;
	}

	// Applies when a specific network is requested or the required type is not 1.
	@Override
	public final boolean isNetworkUsable(NetworkRequest networkRequest) {
		return networkRequest.capabilities.getNetwork() != null ||
				networkRequest.capabilities.type != 1;
	}

	@Override
	public final RequestResult resolve(RequestContext requestContext) {
		return CoroutineRunner.run(new RequestCoroutine(requestContext, false, this, null, 9));
	}
}
