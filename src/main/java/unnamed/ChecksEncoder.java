package unnamed;

/**
 * Encoder registered for Checks; that type has no fields, so nothing is written.
 */
public final class ChecksEncoder implements ProcessorMarker {
    public static final ChecksEncoder INSTANCE = new ChecksEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Checks has no fields to write.
    }
}
