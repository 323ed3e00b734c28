package unnamed;

/**
 * Encoder registered for BigEndianBytes; that type has no fields, so nothing is written.
 */
public final class BigEndianBytesEncoder implements ProcessorMarker {
    public static final BigEndianBytesEncoder INSTANCE = new BigEndianBytesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // BigEndianBytes has no fields to write.
    }
}
