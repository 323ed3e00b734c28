package unnamed;

/**
 * Encoder registered for FileMetadataUtils; that type has no fields, so nothing is written.
 */
public final class FileMetadataUtilsEncoder implements ProcessorMarker {
    public static final FileMetadataUtilsEncoder INSTANCE = new FileMetadataUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FileMetadataUtils has no fields to write.
    }
}
