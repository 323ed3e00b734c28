package unnamed;

/**
 * Encoder registered for FieldElement; that type has no fields, so nothing is written.
 */
public final class FieldElementEncoder implements ProcessorMarker {
    public static final FieldElementEncoder INSTANCE = new FieldElementEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // FieldElement has no fields to write.
    }
}
