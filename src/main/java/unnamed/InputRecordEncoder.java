package unnamed;

/**
 * Encoder registered for InputRecord; that type has no fields, so nothing is written.
 */
public final class InputRecordEncoder implements ProcessorMarker {
    public static final InputRecordEncoder INSTANCE = new InputRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // InputRecord has no fields to write.
    }
}
