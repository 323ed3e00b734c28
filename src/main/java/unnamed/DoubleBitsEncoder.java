package unnamed;

/**
 * Encoder registered for DoubleBits; that type has no fields, so nothing is written.
 */
public final class DoubleBitsEncoder implements ProcessorMarker {
    public static final DoubleBitsEncoder INSTANCE = new DoubleBitsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DoubleBits has no fields to write.
    }
}
