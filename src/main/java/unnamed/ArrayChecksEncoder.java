package unnamed;

/**
 * Encoder registered for ArrayChecks; that type has no fields, so nothing is written.
 */
public final class ArrayChecksEncoder implements ProcessorMarker {
    public static final ArrayChecksEncoder INSTANCE = new ArrayChecksEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ArrayChecks has no fields to write.
    }
}
