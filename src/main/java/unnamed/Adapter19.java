package unnamed;

/**
 * Encoder registered for Model10; that type has no fields, so nothing is written.
 */
public final class Adapter19 implements ProcessorMarker {
    public static final Adapter19 INSTANCE = new Adapter19();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model10 has no fields to write.
    }
}
