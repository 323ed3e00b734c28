package unnamed;

/**
 * Keeps the notification of a media session service: the notification provider's state, the
 * intents its buttons send, and the executor that posts finished notifications.
 */
public class SessionHolder2 {
    /** The notification provider (MessengerIpcClient kind 6: context, manager, pending artwork). */
    public final MessengerIpcClient state;
    /** Makes the intents of the notification's buttons. */
    public final SimplePool intents;
    /** Runs on the main thread. */
    public final Handler3 runner;

    public SessionHolder2(MessengerIpcClient state, SimplePool intents, Handler3 runner) {
        this.state = state;
        this.intents = intents;
        this.runner = runner;
    }
}
