package app.coroutines;

import java.util.concurrent.CountDownLatch;

/** Work that is done later: waiting blocks until it is. */
public final class PendingHolder {
    public final CountDownLatch latch;
    public boolean isDone;

    public PendingHolder() {
        latch = new CountDownLatch(1);
    }

    public void done() {
        isDone = true;
        latch.countDown();
    }

    public void await() throws InterruptedException {
        latch.await();
    }
}
