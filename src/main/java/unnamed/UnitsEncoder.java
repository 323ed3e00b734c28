package unnamed;

/**
 * Encoder registered for Units; that type has no fields, so nothing is written.
 */
public final class UnitsEncoder implements ProcessorMarker {
    public static final UnitsEncoder INSTANCE = new UnitsEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Units has no fields to write.
    }
}
