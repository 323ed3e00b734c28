package unnamed;

/**
 * Encoder registered for Model42; that type has no fields, so nothing is written.
 */
public final class Adapter56 implements ProcessorMarker {
    public static final Adapter56 INSTANCE = new Adapter56();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model42 has no fields to write.
    }
}
