package unnamed;

/**
 * Encoder registered for ParcelUtil; that type has no fields, so nothing is written.
 */
public final class Adapter78 implements ProcessorMarker {
    public static final Adapter78 INSTANCE = new Adapter78();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ParcelUtil has no fields to write.
    }
}
