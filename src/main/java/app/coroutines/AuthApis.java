/*
 * Builds one shared Api instance once, at class initialization, from a client key and a client
 * builder.
 */
package app.coroutines;

public abstract class AuthApis {
    public static final Api signInApi;

    static {
        ApiClientKey clientKey = new ApiClientKey(21);
        ApiClientBuilder clientBuilder = new ApiClientBuilder(6);
        signInApi = new Api("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
    }

    public AuthApis() {
        super();
    }
}
