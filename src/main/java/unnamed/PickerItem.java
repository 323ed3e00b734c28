package unnamed;

/** One entry of a picker sheet: its id and the label shown. */
public final class PickerItem {
    public final String id;
    public final String label;

    public PickerItem(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
