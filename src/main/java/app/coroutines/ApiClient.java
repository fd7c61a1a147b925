package app.coroutines;

import android.content.SharedPreferences;

/** A client of an API's service, whose address is a setting (by default the stand-in on this machine). */
public final class ApiClient {
    public static final String ADDRESS_KEY = "bitpit.launcher.key.SIGN_IN_SERVICE_ADDRESS";
    public final Api api;
    public final SharedPreferences settings;

    public ApiClient(Api api, SharedPreferences settings) {
        this.api = api;
        this.settings = settings;
    }

    public String address() {
        return settings.getString(ADDRESS_KEY, "http://127.0.0.1:" + SignInService.PORT);
    }
}
