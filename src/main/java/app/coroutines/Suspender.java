package app.coroutines;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Makes the launcher's HTTP calls: a GET of a web address hands the response body to the response
 * handler. The launcher's own backend is not rebuilt here: a call to it gets no answer (null).
 */
public class Suspender {
    public static Object run(Object target, SuspendBlock block, ActionFunction response) {
        if (!(target instanceof String)) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) target).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return response.invoke(body.toString(StandardCharsets.UTF_8.name()));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Asks the system's shortcut service to pin the target's shortcut; the callback gets whether it agreed. */
    public static Object apply(Object manager, ShortcutSuspendTarget target, ActionFunction callback) {
        return callback.invoke(((android.content.pm.ShortcutManager) manager).requestPinShortcut(target.info, null));
    }
}
