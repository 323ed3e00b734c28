package unnamed;

/** Steps schemas share when merging one lite message into another. */
public final class SchemaUtils {

    /** Appends other's unknown fields to message's; nothing changes when other has none. */
    public static void mergeUnknownFields(UnknownFieldHandler handler, Object message, Object other) {
        UnknownFieldSet from = ((Delegate) other).unknownFields;
        if (from == null || from.count == 0) {
            return;
        }
        int count = from.count;
        UnknownFieldSet to = UnknownFieldHandler.mutableFieldsOf(message);
        for (int i = 0; i < count; i++) {
            to.add(from.tags[i], from.values[i]);
        }
    }
}
