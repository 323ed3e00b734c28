package unnamed;

/** One choice of an option group: the id stored when chosen and the label shown. */
public final class OptionItem {
    public final String id;
    public final String label;

    public OptionItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
