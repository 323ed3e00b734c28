package unnamed;

/**
 * Encoder registered for HkdfExpander; that type has no fields, so nothing is written.
 */
public final class HkdfExpanderEncoder implements ProcessorMarker {
    public static final HkdfExpanderEncoder INSTANCE = new HkdfExpanderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // HkdfExpander has no fields to write.
    }
}
