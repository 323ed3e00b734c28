package unnamed;

/**
 * Encoder registered for UsageRecord; that type has no fields, so nothing is written.
 */
public final class UsageRecordEncoder implements ProcessorMarker {
    public static final UsageRecordEncoder INSTANCE = new UsageRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UsageRecord has no fields to write.
    }
}
