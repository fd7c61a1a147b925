/*
 * Wraps a stream and adds up the bytes that its reads return. As soon as the running total passes
 * the limit, it throws LimitExceededException, which is an IOException.
 */
package bitpit.launcher.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that fails once more than its limit of bytes has been read. */
public class LimitedInputStream extends FilterInputStream {
    public final long limit;
    private long count;

    public LimitedInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            count(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return count(super.read(buffer, offset, length));
    }

    private int count(int read) throws LimitExceededException {
        // End of stream (-1) and empty reads are not counted. The total grows before the check, so
        // with a limit of 10, reads of 8 and then 2 pass, and one more byte throws after it has
        // already reached the buffer.
        if (read > 0 && (count += read) > limit) {
            throw new LimitExceededException();
        }
        return read;
    }

    public static final class LimitExceededException extends IOException {
    }
}
