package unnamed;

/**
 * Single-method contract for freeing whatever the implementer holds.
 */
public interface Releasable2 {
    void release();
}
