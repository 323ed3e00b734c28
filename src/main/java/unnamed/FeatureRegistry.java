package unnamed;

/**
 * Hands out the one {@link FeatureToggle}; supplier holds it.
 */
public final class FeatureRegistry {
    public static final FeatureRegistry INSTANCE = new FeatureRegistry();
    public final Holder supplier = new Holder(new FeatureToggle());
}
