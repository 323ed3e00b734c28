package unnamed;

/**
 * Encoder registered for NodeWriter; that type has no fields, so nothing is written.
 */
public final class Adapter120 implements ProcessorMarker {
    public static final Adapter120 INSTANCE = new Adapter120();

    @Override
    public final void accept(Object obj, Object obj2) {
        // NodeWriter has no fields to write.
    }
}
