package unnamed;

/**
 * Encoder registered for UndeliveredElements; that type has no fields, so nothing is written.
 */
public final class Adapter118 implements ProcessorMarker {
    public static final Adapter118 INSTANCE = new Adapter118();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UndeliveredElements has no fields to write.
    }
}
