package unnamed;

/** The row shown when nobody else has a status. */
public final class EmptyRow extends RowItem {
    public static final EmptyRow INSTANCE = new EmptyRow();

    private EmptyRow() {
    }
}
