package unnamed;

/**
 * A source of shared instances: obtain gives the instance kept for a key. Sources that keep no
 * keyed instances refuse it.
 */
public interface DataSource {
    default Object obtain(Object key) {
        throw new UnsupportedOperationException(getClass().getName() + " keeps no keyed instances");
    }
}
