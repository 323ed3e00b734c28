package unnamed;

/**
 * Encoder registered for ProvidesNullChecks; that type has no fields, so nothing is written.
 */
public final class Adapter75 implements ProcessorMarker {
    public static final Adapter75 INSTANCE = new Adapter75();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ProvidesNullChecks has no fields to write.
    }
}
