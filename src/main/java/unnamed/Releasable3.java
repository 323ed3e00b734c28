package unnamed;

/**
 * A useful type for [Closeable] that doesn't throw [IOException].
 */
public interface Releasable3 {
    /**
     * Declares no checked exception, so callers need no IOException handling.
     */
    void close();
}
