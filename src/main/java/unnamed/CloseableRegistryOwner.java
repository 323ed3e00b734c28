/*
 * Exposes a CloseableRegistry through its one getter, getConfig.
 */
package unnamed;

public interface CloseableRegistryOwner {
   CloseableRegistry getConfig();
}
