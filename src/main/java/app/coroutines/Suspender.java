package app.coroutines;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Makes the launcher's HTTP calls: a GET of a web address, or a call of the backend client (the request
 * that the block's builder builds, sent by the container's NetworkClient), hands the answer's body to the
 * response handler. A built call POSTs a body as JSON to a client's service; executing it decodes the answer.
 */
public class Suspender {
    public static Object run(Object target, SuspendBlock block, ActionFunction response) {
        try {
            if (target instanceof Suspendable) {
                NetworkClient client = ServiceLocator.instance.get(JvmClassMappingKt.getKotlinClass(NetworkClient.class), null, null);
                return response.invoke(client.send(((Builder) block.builder).build()));
            }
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

    /** Opens a POST of body, encoded as JSON by serializer, to the client's service at the handler's path. */
    public static Object buildCall(Suspender suspender, ApiClient client, Object body, KSerializer serializer,
                                   CompletionHandler handler, Object headers, int mask) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(client.address() + handler.path).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(Json.Default.encodeToString(serializer, body).getBytes(StandardCharsets.UTF_8));
            }
            return connection;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Sends a built call and decodes its answer; an answer that is not a success throws. */
    public static Object execute(Suspender suspender, Object call, ActionFunction decoder) {
        HttpURLConnection connection = (HttpURLConnection) call;
        try (InputStream in = connection.getInputStream()) {
            return decoder.invoke(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            connection.disconnect();
        }
    }

    /** Asks the system's shortcut service to pin the target's shortcut; the callback gets whether it agreed. */
    public static Object apply(Object manager, ShortcutSuspendTarget target, ActionFunction callback) {
        return callback.invoke(((android.content.pm.ShortcutManager) manager).requestPinShortcut(target.info, null));
    }
}
