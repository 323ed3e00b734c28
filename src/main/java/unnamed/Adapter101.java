package unnamed;

/**
 * Encoder registered for Mp4Boxes; that type has no fields, so nothing is written.
 */
public final class Adapter101 implements ProcessorMarker {
    public static final Adapter101 INSTANCE = new Adapter101();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Mp4Boxes has no fields to write.
    }
}
