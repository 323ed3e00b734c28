package unnamed;

/**
 * Encoder registered for LoadRecord; that type has no fields, so nothing is written.
 */
public final class LoadRecordEncoder implements ProcessorMarker {
    public static final LoadRecordEncoder INSTANCE = new LoadRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // LoadRecord has no fields to write.
    }
}
