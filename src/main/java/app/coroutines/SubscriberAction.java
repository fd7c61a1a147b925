package app.coroutines;

/** A subscription of its owner; kind 0 ends itself when run. */
public final class SubscriberAction implements Runnable {
    public final int kind;
    public final SubscriptionOwner owner;

    public SubscriberAction(int kind, SubscriptionOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.getSubscriptions().remove(this);
    }
}
