/*
 * Joins ExtensionLookup with AutoCloseable and leaves close abstract, so subclasses work with
 * try-with-resources.
 */
package unnamed;

public abstract class CloseableResource implements ExtensionLookup, AutoCloseable {
    @Override // java.lang.AutoCloseable
    public abstract void close();
}
