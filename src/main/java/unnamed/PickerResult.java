package unnamed;

/** What a picker sheet hands back: the chosen item and how it was chosen (1: tapped). */
public final class PickerResult {
    public final PickerItem item;
    public final int code;

    public PickerResult(PickerItem item, int code) {
        this.item = item;
        this.code = code;
    }

    public static PickerResult create(PickerItem item, int code) {
        return new PickerResult(item, code);
    }
}
