package unnamed;

/**
 * Encoder registered for Model62; that type has no fields, so nothing is written.
 */
public final class ModelValidator implements ProcessorMarker {
    public static final ModelValidator INSTANCE = new ModelValidator();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model62 has no fields to write.
    }
}
