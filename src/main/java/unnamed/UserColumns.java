package unnamed;

/** The message stored as the values of LiteSchemas.ENTRY_SCHEMA; none of its fields are read. */
public final class UserColumns {
    /** A new message with no fields set. */
    public static UserColumns newInstance() {
        return new UserColumns();
    }
}
