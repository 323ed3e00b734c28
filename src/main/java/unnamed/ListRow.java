package unnamed;

/** A row of the room thread list: a {@link DateHeaderRow} or a {@link MessageRow}. */
public abstract class ListRow {
}
