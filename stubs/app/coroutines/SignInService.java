// Stand-in for the sign-in service: a server on this machine that refuses every purchase sign-in as unpaid (402).
package app.coroutines;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SignInService {
    public static final int PORT = 8390;
    /** The bodies of the requests received, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    /** Serves on the port (0: any free one) of the loopback address. */
    public SignInService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(402, -1);
            exchange.close();
        });
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
