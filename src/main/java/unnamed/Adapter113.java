package unnamed;

/**
 * Encoder registered for BigEndianBytes; that type has no fields, so nothing is written.
 */
public final class Adapter113 implements ProcessorMarker {
    public static final Adapter113 INSTANCE = new Adapter113();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BigEndianBytes has no fields to write.
    }
}
