package unnamed;

/** Sends a gift to a live: onSent is told of each gift the server took, onFailed runs after a failure (may be null). */
public interface GiftRequester {
    void send(LiveGift gift, TimelineTask onSent, TaskSwitch onFailed);
}
