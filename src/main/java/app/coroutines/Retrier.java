package app.coroutines;

import java.io.IOException;
import java.net.Socket;

/**
 * An HTTP/2 connection over a socket. Error codes are the error's ordinal + 1 (2: PROTOCOL_ERROR,
 * wire code 1); errorCode is 0 until the connection closes with one.
 */
public final class Retrier {
    public final Socket socket;
    public final FrameWriter writer;
    public int errorCode;

    public Retrier(Socket socket) throws IOException {
        this.socket = socket;
        this.writer = new FrameWriter(socket.getOutputStream());
    }

    /** Tells the peer the connection's error if it still can, then closes the socket. */
    public void closeWithError(int connectionCode, int streamCode, IOException cause) {
        errorCode = connectionCode;
        try {
            writer.goAway(0, connectionCode - 1);
        } catch (IOException ignored) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
