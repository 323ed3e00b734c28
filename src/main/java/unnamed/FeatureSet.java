package unnamed;

/** The API features a call asks for; a TaskFeatureCall is made with one and keeps none of it. */
public final class FeatureSet {
}
