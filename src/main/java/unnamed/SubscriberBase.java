package unnamed;

/** Base of subscriber types; it adds no members. */
public abstract class SubscriberBase {
}
