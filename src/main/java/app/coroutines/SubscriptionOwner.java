/*
 * Something that exposes its subscription list for others to change.
 */
package app.coroutines;

import java.util.List;

/** Owns subscriptions. */
public interface SubscriptionOwner {
    List getSubscriptions();
}
