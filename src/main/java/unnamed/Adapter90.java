package unnamed;

/**
 * Encoder registered for PickVisualMediaRequest; that type has no fields, so nothing is written.
 */
public final class Adapter90 implements ProcessorMarker {
    public static final Adapter90 INSTANCE = new Adapter90();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PickVisualMediaRequest has no fields to write.
    }
}
