package unnamed;

/** The scratch object of an AxisMeasurer owned by a HelperHost. */
public final class HelperCache {
}
