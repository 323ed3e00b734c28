package unnamed;

/** A day header of the room thread list: its label and the day key it stands for. */
public final class DateHeaderRow extends ListRow {
    public final String label;
    public final String key;

    public DateHeaderRow(String label, String key) {
        this.label = label;
        this.key = key;
    }
}
