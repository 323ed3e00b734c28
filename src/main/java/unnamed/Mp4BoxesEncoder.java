package unnamed;

/**
 * Encoder registered for Mp4Boxes; that type has no fields, so nothing is written.
 */
public final class Mp4BoxesEncoder implements ProcessorMarker {
    public static final Mp4BoxesEncoder INSTANCE = new Mp4BoxesEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Mp4Boxes has no fields to write.
    }
}
