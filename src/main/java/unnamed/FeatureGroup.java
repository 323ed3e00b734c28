package unnamed;

/** A group of camera features resolved together. */
public final class FeatureGroup {
}
