package unnamed;

/** The scratch object of an oh1 owned by a HelperHost. */
public final class HelperCache {
}
