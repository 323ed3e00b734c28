package unnamed;

/**
 * Encoder registered for ExecutorUtil; that type has no fields, so nothing is written.
 */
public final class ExecutorUtilEncoder implements ProcessorMarker {
    public static final ExecutorUtilEncoder INSTANCE = new ExecutorUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ExecutorUtil has no fields to write.
    }
}
