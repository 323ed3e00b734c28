package unnamed;

/**
 * Encoder registered for Model03; that type has no fields, so nothing is written.
 */
public final class Adapter05 implements ProcessorMarker {
    public static final Adapter05 INSTANCE = new Adapter05();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model03 has no fields to write.
    }
}
