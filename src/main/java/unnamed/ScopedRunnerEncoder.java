package unnamed;

/**
 * Encoder registered for ScopedRunner; that type has no fields, so nothing is written.
 */
public final class ScopedRunnerEncoder implements ProcessorMarker {
    public static final ScopedRunnerEncoder INSTANCE = new ScopedRunnerEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ScopedRunner has no fields to write.
    }
}
