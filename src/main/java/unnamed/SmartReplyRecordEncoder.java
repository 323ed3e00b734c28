package unnamed;

/**
 * Encoder registered for SmartReplyRecord; that type has no fields, so nothing is written.
 */
public final class SmartReplyRecordEncoder implements ProcessorMarker {
    public static final SmartReplyRecordEncoder INSTANCE = new SmartReplyRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SmartReplyRecord has no fields to write.
    }
}
