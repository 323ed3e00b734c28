package unnamed;

/**
 * Encoder registered for ArgumentChecker; that type has no fields, so nothing is written.
 */
public final class ArgumentCheckerEncoder implements ProcessorMarker {
    public static final ArgumentCheckerEncoder INSTANCE = new ArgumentCheckerEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ArgumentChecker has no fields to write.
    }
}
