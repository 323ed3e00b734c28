package unnamed;

/** A map that hands out its own entries; changing an entry first checks the map may change. */
public interface MapNodeOwner {
    /** Throws when the map has been made immutable. */
    void checkMutable();
}
