/*
 * Adds nothing to MessageBuilder except a constructor that passes the Delegate up.
 */
package unnamed;

public final class ForwardingTimeline2 extends MessageBuilder {

    public ForwardingTimeline2(Delegate player) {
        super(player);
    }
}
