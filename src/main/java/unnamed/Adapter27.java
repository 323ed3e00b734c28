package unnamed;

/**
 * Encoder registered for Model16; that type has no fields, so nothing is written.
 */
public final class Adapter27 implements ProcessorMarker {
    public static final Adapter27 INSTANCE = new Adapter27();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model16 has no fields to write.
    }
}
