package unnamed;

/**
 * Single accessor returning the configuration registry to callers.
 */
public interface ConfigSource2 {
   CloseableRegistry getConfig();
}
