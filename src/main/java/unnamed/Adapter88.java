package unnamed;

/**
 * Encoder registered for ExecutorUtil; that type has no fields, so nothing is written.
 */
public final class Adapter88 implements ProcessorMarker {
    public static final Adapter88 INSTANCE = new Adapter88();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ExecutorUtil has no fields to write.
    }
}
