package unnamed;

/**
 * Encoder registered for ConfigRecord; that type has no fields, so nothing is written.
 */
public final class ConfigRecordEncoder implements ProcessorMarker {
    public static final ConfigRecordEncoder INSTANCE = new ConfigRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ConfigRecord has no fields to write.
    }
}
