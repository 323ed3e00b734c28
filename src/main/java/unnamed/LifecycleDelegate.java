package unnamed;

/**
 * Ties an image request to its view's lifecycle: start registers it, verifyAttached fails the
 * request while the view is not in a window.
 */
public interface LifecycleDelegate extends LifecycleCallbacks {
    void verifyAttached();

    void start();
}
