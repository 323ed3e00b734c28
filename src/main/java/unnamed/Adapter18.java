package unnamed;

/**
 * Encoder registered for RsaPssUtil; that type has no fields, so nothing is written.
 */
public final class Adapter18 implements ProcessorMarker {
    public static final Adapter18 INSTANCE = new Adapter18();

    @Override
    public final void accept(Object obj, Object obj2) {
        // RsaPssUtil has no fields to write.
    }
}
