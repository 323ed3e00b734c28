package unnamed;

/**
 * Encoder registered for Model02; that type has no fields, so nothing is written.
 */
public final class Adapter03 implements ProcessorMarker {
    public static final Adapter03 INSTANCE = new Adapter03();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model02 has no fields to write.
    }
}
