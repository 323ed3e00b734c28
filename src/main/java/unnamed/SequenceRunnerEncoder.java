package unnamed;

/**
 * Encoder registered for SequenceRunner; that type has no fields, so nothing is written.
 */
public final class SequenceRunnerEncoder implements ProcessorMarker {
    public static final SequenceRunnerEncoder INSTANCE = new SequenceRunnerEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // SequenceRunner has no fields to write.
    }
}
