/*
 * Final SubscriberBase subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultSubscriber extends SubscriberBase {
}
