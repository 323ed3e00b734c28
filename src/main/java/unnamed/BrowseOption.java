package unnamed;

/** One choice of a BrowseFragment list. */
public final class BrowseOption {
    public final String id;
    public final String label;

    public BrowseOption(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
