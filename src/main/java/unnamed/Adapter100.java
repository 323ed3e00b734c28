package unnamed;

/**
 * Encoder registered for UserIdCache; that type has no fields, so nothing is written.
 */
public final class Adapter100 implements ProcessorMarker {
    public static final Adapter100 INSTANCE = new Adapter100();

    @Override
    public final void accept(Object obj, Object obj2) {
        // UserIdCache has no fields to write.
    }
}
