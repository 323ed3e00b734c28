package unnamed;

/**
 * Holds the app-wide feature store.
 */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final SubHolder holder = new SubHolder(new FeatureStore());
}
