package unnamed;

/**
 * Encoder registered for UndeliveredElements; that type has no fields, so nothing is written.
 */
public final class UndeliveredElementsEncoder implements ProcessorMarker {
    public static final UndeliveredElementsEncoder INSTANCE = new UndeliveredElementsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UndeliveredElements has no fields to write.
    }
}
