package unnamed;

/**
 * Encoder registered for NullChecks; that type has no fields, so nothing is written.
 */
public final class NullChecksEncoder implements ProcessorMarker {
    public static final NullChecksEncoder INSTANCE = new NullChecksEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NullChecks has no fields to write.
    }
}
