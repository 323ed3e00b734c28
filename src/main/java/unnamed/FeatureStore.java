package unnamed;

/**
 * Remote-config switch of the cloud feature, read through {@link ServiceLocator}.
 */
public final class FeatureStore {
    public static final FlagCache enabledFlag = FlagsHolder.register("cloud.feature_enabled", Boolean.FALSE);
}
