package unnamed;

/**
 * Encoder registered for RecordUtils; that type has no fields, so nothing is written.
 */
public final class RecordUtilsEncoder implements ProcessorMarker {
    public static final RecordUtilsEncoder INSTANCE = new RecordUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // RecordUtils has no fields to write.
    }
}
