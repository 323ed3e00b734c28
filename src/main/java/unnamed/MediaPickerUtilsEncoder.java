package unnamed;

/**
 * Encoder registered for MediaPickerUtils; that type has no fields, so nothing is written.
 */
public final class MediaPickerUtilsEncoder implements ProcessorMarker {
    public static final MediaPickerUtilsEncoder INSTANCE = new MediaPickerUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaPickerUtils has no fields to write.
    }
}
