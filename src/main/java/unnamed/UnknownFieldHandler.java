package unnamed;

/** Reads and sets the unknown fields a lite message (see Delegate) keeps. */
public final class UnknownFieldHandler {

    /**
     * The message's unknown fields, ready to add to: a message with none, or with a frozen set,
     * gets a fresh mutable set (a copy of the frozen one's fields).
     */
    public static UnknownFieldSet mutableFieldsOf(Object message) {
        Delegate delegate = (Delegate) message;
        UnknownFieldSet fields = delegate.unknownFields;
        if (fields == null || !fields.isMutable) {
            UnknownFieldSet copy = new UnknownFieldSet();
            if (fields != null) {
                for (int i = 0; i < fields.count; i++) {
                    copy.add(fields.tags[i], fields.values[i]);
                }
            }
            delegate.unknownFields = copy;
            fields = copy;
        }
        return fields;
    }
}
