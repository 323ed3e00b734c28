package unnamed;

/**
 * Encoder registered for DigestDescriber; that type has no fields, so nothing is written.
 */
public final class Adapter34 implements ProcessorMarker {
    public static final Adapter34 INSTANCE = new Adapter34();

    @Override
    public final void accept(Object obj, Object obj2) {
        // DigestDescriber has no fields to write.
    }
}
