package unnamed;

/**
 * Encoder registered for OutcomeRecord; that type has no fields, so nothing is written.
 */
public final class OutcomeRecordEncoder implements ProcessorMarker {
    public static final OutcomeRecordEncoder INSTANCE = new OutcomeRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // OutcomeRecord has no fields to write.
    }
}
