package unnamed;

/**
 * Encoder registered for Model09; that type has no fields, so nothing is written.
 */
public final class Adapter17 implements ProcessorMarker {
    public static final Adapter17 INSTANCE = new Adapter17();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model09 has no fields to write.
    }
}
