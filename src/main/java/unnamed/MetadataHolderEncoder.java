package unnamed;

/**
 * Encoder registered for MetadataHolder; that type has no fields, so nothing is written.
 */
public final class MetadataHolderEncoder implements ProcessorMarker {
    public static final MetadataHolderEncoder INSTANCE = new MetadataHolderEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MetadataHolder has no fields to write.
    }
}
