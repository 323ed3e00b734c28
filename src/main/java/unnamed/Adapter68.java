package unnamed;

/**
 * Encoder registered for ArrayChecks; that type has no fields, so nothing is written.
 */
public final class Adapter68 implements ProcessorMarker {
    public static final Adapter68 INSTANCE = new Adapter68();

    @Override
    public final void accept(Object obj, Object obj2) {
        // ArrayChecks has no fields to write.
    }
}
