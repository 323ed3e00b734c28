package unnamed;

/**
 * Encoder registered for ProvidesNullChecks; that type has no fields, so nothing is written.
 */
public final class ProvidesNullChecksEncoder implements ProcessorMarker {
    public static final ProvidesNullChecksEncoder INSTANCE = new ProvidesNullChecksEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ProvidesNullChecks has no fields to write.
    }
}
