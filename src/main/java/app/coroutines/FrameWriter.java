package app.coroutines;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** Writes HTTP/2 frames to the peer. */
public final class FrameWriter {
    public final OutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = out;
    }

    public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
        frame(6, ack ? 1 : 0, payload1, payload2);
    }

    /** GOAWAY: the last stream handled and the error's wire code. */
    public synchronized void goAway(int lastStreamId, int errorCode) throws IOException {
        frame(7, 0, lastStreamId, errorCode);
    }

    /** A frame of stream 0 with an 8-byte payload. */
    private void frame(int type, int flags, int first, int second) throws IOException {
        out.write(ByteBuffer.allocate(17).put((byte) 0).putShort((short) 8).put((byte) type).put((byte) flags)
                .putInt(0).putInt(first).putInt(second).array());
        out.flush();
    }
}
