/*
 * Immutable pair of an int index and a boolean enabled flag, fixed at construction.
 */
package unnamed;

public final class IndexedFlag {
    public final int index;
    public final boolean enabled;

    public IndexedFlag(int flagWord, int index, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
    }
}
