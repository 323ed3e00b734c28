package unnamed;

/**
 * Encoder registered for NetworkRecord; that type has no fields, so nothing is written.
 */
public final class NetworkRecordEncoder implements ProcessorMarker {
    public static final NetworkRecordEncoder INSTANCE = new NetworkRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NetworkRecord has no fields to write.
    }
}
