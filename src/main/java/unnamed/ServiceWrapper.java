/*
 * Holds one ChatInboxFragment reference, fixed at construction.
 */
package unnamed;

public final class ServiceWrapper {
    public final ChatInboxFragment delegate;

    public ServiceWrapper(ChatInboxFragment delegate) {
        this.delegate = delegate;
    }
}
