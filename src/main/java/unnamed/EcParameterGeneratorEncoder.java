package unnamed;

/**
 * Encoder registered for EcParameterGenerator; that type has no fields, so nothing is written.
 */
public final class EcParameterGeneratorEncoder implements ProcessorMarker {
    public static final EcParameterGeneratorEncoder INSTANCE = new EcParameterGeneratorEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // EcParameterGenerator has no fields to write.
    }
}
