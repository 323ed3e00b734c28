package unnamed;

/**
 * Encoder registered for ImageInfoRecord; that type has no fields, so nothing is written.
 */
public final class ImageInfoRecordEncoder implements ProcessorMarker {
    public static final ImageInfoRecordEncoder INSTANCE = new ImageInfoRecordEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ImageInfoRecord has no fields to write.
    }
}
