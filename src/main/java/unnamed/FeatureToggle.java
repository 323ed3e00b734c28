package unnamed;

/**
 * The on/off switch of the optional feature read through {@link FeatureRegistry}.
 */
public final class FeatureToggle {
    public static final FlagCache ENABLED = FlagsHolder.register("feature.enabled", Boolean.FALSE);
}
