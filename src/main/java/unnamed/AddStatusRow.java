package unnamed;

/** The row of a status still waiting to be posted. */
public final class AddStatusRow extends RowItem {
    public final PendingStatus item;

    public AddStatusRow(PendingStatus item) {
        this.item = item;
    }
}
