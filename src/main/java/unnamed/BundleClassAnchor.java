package unnamed;

/**
 * The class whose loader unparcels the app's media values from a Bundle.
 */
public final class BundleClassAnchor {
    private BundleClassAnchor() {
    }
}
