package app.coroutines;

/** Work on an owner's thread; kind 0 runs the work queued for it. */
public final class OwnerTask implements Runnable {
    public final Owner owner;
    public final int kind;

    public OwnerTask(Owner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((PostingQueue) owner.queue).flush();
    }
}
