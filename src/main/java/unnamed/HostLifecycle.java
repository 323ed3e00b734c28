package unnamed;

/**
 * The lifecycle side of a screen host: the lifecycle its screens follow, the store of their view
 * models (getConfig), and the call made when the host starts.
 */
public interface HostLifecycle extends CloseableRegistryOwner {
    /** Called when the host starts. */
    void onStart();

    /** The lifecycle the hosted screens follow. */
    SessionHandler getSessionHandler();
}
