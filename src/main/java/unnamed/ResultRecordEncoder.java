package unnamed;

/**
 * Encoder registered for ResultRecord; that type has no fields, so nothing is written.
 */
public final class ResultRecordEncoder implements ProcessorMarker {
    public static final ResultRecordEncoder INSTANCE = new ResultRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ResultRecord has no fields to write.
    }
}
