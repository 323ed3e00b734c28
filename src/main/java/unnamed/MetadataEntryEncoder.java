package unnamed;

/**
 * Encoder of a MetadataEntry, which has no fields: it writes nothing.
 */
public final class MetadataEntryEncoder implements ProcessorMarker {
    public static final MetadataEntryEncoder INSTANCE = new MetadataEntryEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
    }
}
