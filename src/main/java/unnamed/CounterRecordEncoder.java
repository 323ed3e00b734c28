package unnamed;

/**
 * Encoder registered for CounterRecord; that type has no fields, so nothing is written.
 */
public final class CounterRecordEncoder implements ProcessorMarker {
    public static final CounterRecordEncoder INSTANCE = new CounterRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CounterRecord has no fields to write.
    }
}
