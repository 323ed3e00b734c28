package unnamed;

/** Markers the sparse array classes store in their value slots. */
public final class SparseArrayMarkers {
    /** Fills the slot of a removed entry until the array is compacted. */
    public static final Object DELETED = new Object();

    private SparseArrayMarkers() {
    }
}
