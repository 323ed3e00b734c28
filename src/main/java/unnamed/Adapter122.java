package unnamed;

/**
 * Encoder registered for DebugLog; that type has no fields, so nothing is written.
 */
public final class Adapter122 implements ProcessorMarker {
    public static final Adapter122 INSTANCE = new Adapter122();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DebugLog has no fields to write.
    }
}
