package unnamed;

/**
 * Encoder registered for MediaUtils; that type has no fields, so nothing is written.
 */
public final class MediaUtilsEncoder implements ProcessorMarker {
    public static final MediaUtilsEncoder INSTANCE = new MediaUtilsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaUtils has no fields to write.
    }
}
