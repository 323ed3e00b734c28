package unnamed;

/**
 * Encoder registered for PreferencesProvider; that type has no fields, so nothing is written.
 */
public final class Adapter16 implements ProcessorMarker {
    public static final Adapter16 INSTANCE = new Adapter16();

    @Override
    public final void accept(Object obj, Object obj2) {
        // PreferencesProvider has no fields to write.
    }
}
