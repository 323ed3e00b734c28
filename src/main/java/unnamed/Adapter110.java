package unnamed;

/**
 * Encoder registered for CoroutineUtilsKt; that type has no fields, so nothing is written.
 */
public final class Adapter110 implements ProcessorMarker {
    public static final Adapter110 INSTANCE = new Adapter110();

    @Override
    public final void accept(Object obj, Object obj2) {
        // CoroutineUtilsKt has no fields to write.
    }
}
