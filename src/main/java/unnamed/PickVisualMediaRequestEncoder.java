package unnamed;

/**
 * Encoder registered for PickVisualMediaRequest; that type has no fields, so nothing is written.
 */
public final class PickVisualMediaRequestEncoder implements ProcessorMarker {
    public static final PickVisualMediaRequestEncoder INSTANCE = new PickVisualMediaRequestEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PickVisualMediaRequest has no fields to write.
    }
}
