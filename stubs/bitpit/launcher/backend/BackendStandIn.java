// Stand-in for the app's backend: a loopback HTTP server that answers each request with 200 and its method and path as JSON, and lists them.
package bitpit.launcher.backend;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackendStandIn implements Closeable {
    public final ServerSocket socket;
    /** The method and path of each request received, in order. */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public BackendStandIn() throws IOException {
        socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "backend-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address that the launcher's BACKEND_URL setting takes. */
    public String address() {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort();
    }

    void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String[] request = reader.readLine().split(" ");
                received.add(request[0] + " " + request[1]);
                while (!reader.readLine().isEmpty()) {
                }
                byte[] body = ("{\"method\":\"" + request[0] + "\",\"path\":\"" + request[1] + "\"}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (IOException | RuntimeException e) {
                // The connection is dropped; the server goes on.
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
