package unnamed;

/**
 * Encoder registered for Model63; that type has no fields, so nothing is written.
 */
public final class Adapter84 implements ProcessorMarker {
    public static final Adapter84 INSTANCE = new Adapter84();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model63 has no fields to write.
    }
}
