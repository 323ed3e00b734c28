package unnamed;

/**
 * Encoder registered for Model77; that type has no fields, so nothing is written.
 */
public final class Adapter106 implements ProcessorMarker {
    public static final Adapter106 INSTANCE = new Adapter106();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model77 has no fields to write.
    }
}
