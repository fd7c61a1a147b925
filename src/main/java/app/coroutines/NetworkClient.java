package app.coroutines;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The launcher's client for its backend: a request is a POST to the backend's address (the
 * setting BACKEND_URL) with the path segments that its builder adds. With the request's flag set,
 * an error answer fails the request; the client's config gives the flag's default.
 */
public final class NetworkClient {
    public static final String BACKEND_URL = "bitpit.launcher.key.BACKEND_URL";
    public final SharedPreferences prefs;
    public final boolean expectSuccess;

    public NetworkClient(SharedPreferences prefs, ActionFunction config) {
        this.prefs = prefs;
        InviteItem defaults = new InviteItem();
        config.invoke(defaults);
        this.expectSuccess = defaults.flag;
    }

    /** Sends the request that builder describes and gives the body of the answer. */
    public String send(ActionFunction builder) throws IOException {
        InviteItem request = new InviteItem();
        request.flag = expectSuccess;
        builder.invoke(request);
        String base = prefs.getString(BACKEND_URL, null);
        if (base == null) throw new IOException("No backend address is set");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + String.join("/", request.segments)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().close();
            int code = connection.getResponseCode();
            if (request.flag && code >= 300) throw new IOException("The backend answered " + code);
            try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
