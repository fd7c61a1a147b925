/*
 * Owns a list of subscriptions, empty at start; getSubscriptions hands out this live list itself,
 * so callers' adds and removes change it.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** Keeps its subscriptions. */
public final class SubscriberHolder implements SubscriptionOwner {
    public final List subscriptions;

    public SubscriberHolder() {
        subscriptions = new ArrayList();
    }

    @Override
    public List getSubscriptions() {
        return subscriptions;
    }
}
