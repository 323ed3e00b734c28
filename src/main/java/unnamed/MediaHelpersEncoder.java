package unnamed;

/**
 * Encoder registered for MediaHelpers; that type has no fields, so nothing is written.
 */
public final class MediaHelpersEncoder implements ProcessorMarker {
    public static final MediaHelpersEncoder INSTANCE = new MediaHelpersEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaHelpers has no fields to write.
    }
}
